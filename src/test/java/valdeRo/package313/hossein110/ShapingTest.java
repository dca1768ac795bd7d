package valdeRo.package313.hossein110;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ShapingTest extends AppTest {
	@Test
	public void toolsFaJoinsPersianAndArabicLettersAndLamAlef() {
		// seen initial, lam-alef final, meem isolated
		assertEquals("\uFEB3\uFEFC\uFEE1", Tools.fa("سلام"));
		// Persian yeh becomes Arabic yeh: ain initial, lam medial, yeh final
		assertEquals("\uFECB\uFEE0\uFEF2", Tools.fa("علی"));
		// keheh initial, teh medial, alef final, beh isolated
		assertEquals("\uFB90\uFE98\uFE8E\uFE8F", Tools.fa("کتاب"));
	}

	@Test
	public void reshapeJoinsPersianAndArabicLetters() {
		// reshape keeps the letters it is given. Here it matches Tools.fa because سلام has no
		// Persian yeh.
		assertEquals("\uFEB3\uFEFC\uFEE1", PersianReshape.reshape("سلام"));
		// peh initial, farsi yeh medial, tcheh final; keheh initial, alef final, gaf isolated
		assertEquals("\uFB58\uFBFF\uFB7B \uFB90\uFE8E\uFB92", PersianReshape.reshape("پیچ کاگ"));
		// a mark between letters keeps them joined; after alef, dal and jeh a letter starts again
		assertEquals("\uFE91\u064E\uFE90 \uFEA9\uFB8A\uFEEB\uFE8E", PersianReshape.reshape("بَب دژها"));
		// lam-alef after a joining letter takes its final form; hamza joins to neither side
		assertEquals("\uFE97\uFEFC\uFEB5 \uFE8D\uFE80", PersianReshape.reshape("تلاش اء"));
	}
}
