/*
 * Checks the ConvertToCurrency scriptlet in two ways: by filling the AmountInWords.jrxml template
 * and scanning the printed texts, and by calling convertToWord and formatWithCommas directly. The
 * expected strings fix Indian versus Western grouping, singular and plural names, generic words
 * for unknown codes, fraction rounding and place names beyond the largest group.
 */
package com.report.jasper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

public class ConvertToCurrencyTest
{
	private final ConvertToCurrency scriptlet = new ConvertToCurrency();

	/** Compiles and fills AmountInWords.jrxml with rows of amount and currency, as a report's caller does. */
	private static List<String> fillReport(Object... amountsAndCurrencies) throws Exception
	{
		List<Map<String, ?>> rows = new ArrayList<>();
		// Arguments must come in amount-currency pairs; an odd count reads past the end of the
		// array.
		for (int i = 0; i < amountsAndCurrencies.length; i += 2)
		{
			Map<String, Object> row = new HashMap<>();
			row.put("amount", amountsAndCurrencies[i]);
			row.put("currency", amountsAndCurrencies[i + 1]);
			rows.add(row);
		}
		JasperPrint print = JasperFillManager.fillReport(
				JasperCompileManager.compileReport(ConvertToCurrencyTest.class.getResourceAsStream("AmountInWords.jrxml")),
				new HashMap<>(), new JRMapCollectionDataSource(rows));
		List<String> texts = new ArrayList<>();
		// Every element on every page is cast to JRPrintText, so the template must print only text
		// elements; the flat list lets tests check content without regard to position.
		for (JRPrintPage page : print.getPages())
			for (JRPrintElement element : page.getElements())
				texts.add(((JRPrintText) element).getFullText());
		return texts;
	}

	@Test
	public void reportShowsGroupedAmountsAndWords() throws Exception
	{
		// The same amount in two currencies: INR groups as 12,34,567 with lakh words, USD as
		// 1,234,567 with million words.
		List<String> texts = fillReport(1234567.89, "INR", 1234567.89, "USD");
		assertTrue(texts.contains("12,34,567.89"));
		assertTrue(texts.contains("Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven Rupees And Eighty Nine Paise Only"));
		assertTrue(texts.contains("1,234,567.89"));
		assertTrue(texts.contains("One Million Two Hundred Thirty Four Thousand Five Hundred Sixty Seven Dollars And Eighty Nine Cents Only"));
	}

	@Test
	public void reportRefusesNegativeAmount() throws Exception
	{
		try
		{
			fillReport(-5.0, "USD");
			fail("a negative amount was filled");
		}
		catch (Exception e)
		{
			// The fill wraps the scriptlet's exception, so the cause chain is walked to the first
			// IllegalArgumentException; if none is found, the message compared is null and the
			// assertion fails.
			Throwable cause = e;
			while (cause != null && !(cause instanceof IllegalArgumentException))
				cause = cause.getCause();
			assertEquals("Negative numbers are not supported.", cause == null ? null : cause.getMessage());
		}
	}

	@Test
	public void teensAndTens()
	{
		// 19040 splits into 19 and 040; the zero hundreds and zero units produce no words.
		assertEquals("Nineteen Thousand Forty Dollars Only", scriptlet.convertToWord(19040, "USD"));
		assertEquals("Ninety Nine Rupees Only", scriptlet.convertToWord(99, "INR"));
	}

	@Test
	public void zeroFractionLeavesOutSubunits()
	{
		assertEquals("Five Euros Only", scriptlet.convertToWord(5.0, "EUR"));
		assertEquals("Five Euros And Fifty Cents Only", scriptlet.convertToWord(5.5, "EUR"));
	}

	@Test
	public void singularAndPluralNames()
	{
		assertEquals("One Pound Only", scriptlet.convertToWord(1, "GBP"));
		assertEquals("Two Pounds And Two Pence Only", scriptlet.convertToWord(2.02, "GBP"));
	}

	@Test
	public void unknownCodeUsesGenericWords()
	{
		assertEquals("Five Currency And Fifty Subunit Only", scriptlet.convertToWord(5.5, "XYZ"));
	}

	@Test
	public void groupingByCurrency()
	{
		// INR keeps the last three digits together and then groups in pairs, so 1234567 reads
		// 12,34,567; below 1000 no comma appears.
		assertEquals("12,34,567", scriptlet.formatWithCommas(1234567, "INR"));
		assertEquals("999", scriptlet.formatWithCommas(999, "INR"));
		assertEquals("1,234,567", scriptlet.formatWithCommas(1234567, "USD"));
		assertEquals("1,000.25", scriptlet.formatWithCommas(1000.25, "USD"));
	}

	@Test
	public void wholeAmountsFromTenMillionUpAreGrouped()
	{
		assertEquals("1,00,00,000", scriptlet.formatWithCommas(10000000, "INR"));
		assertEquals("123,456,789", scriptlet.formatWithCommas(123456789, "USD"));
	}

	@Test
	public void subunitsCountTheTwoSpelledOutDigits()
	{
		assertEquals("One Hundred Dollars And One Cent Only", scriptlet.convertToWord(100.01, "USD"));
		// A zero whole part still uses the singular name Pound; 2.005 is expected to give no
		// cents.
		assertEquals("Zero Pound And One Penny Only", scriptlet.convertToWord(0.01, "GBP"));
		assertEquals("Two Dollars Only", scriptlet.convertToWord(2.005, "USD"));
	}

	@Test
	public void fractionRoundingToOneCarries()
	{
		// 0.9996 rounds to a hundred cents, which carry into the whole part as one dollar with no
		// subunit clause.
		assertEquals("One Dollar Only", scriptlet.convertToWord(0.9996, "USD"));
		assertEquals("Thirteen Rupees Only", scriptlet.convertToWord(12.9996, "INR"));
	}

	@Test
	public void placesAboveTheLastGroup()
	{
		assertEquals("One Trillion Dollars Only", scriptlet.convertToWord(1000000000000d, "USD"));
		// 1500000000 is 150 crore; 10000000000 shows that crore is the top Indian group, so larger
		// counts stay in front of it.
		assertEquals("One Hundred Fifty Crore Rupees Only", scriptlet.convertToWord(1500000000, "INR"));
		assertEquals("One Thousand Crore Rupees Only", scriptlet.convertToWord(10000000000d, "INR"));
	}
}
