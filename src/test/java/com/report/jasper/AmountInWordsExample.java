/*
 * Runs the amount-in-words report from the command line: each pair of arguments becomes one data
 * row, the classpath template is compiled and filled, and the PDF path is printed.
 */
package com.report.jasper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/** Does the report caller's part: compiles AmountInWords.jrxml, fills it from "AMOUNT CURRENCY ..." pairs and exports a PDF. */
public class AmountInWordsExample
{
	public static void main(String[] args) throws Exception
	{
		List<Map<String, ?>> rows = new ArrayList<>();
		// Stepping by two while i + 1 is in range drops a trailing unpaired argument instead of
		// failing.
		for (int i = 0; i + 1 < args.length; i += 2)
		{
			Map<String, Object> row = new HashMap<>();
			// A non-numeric amount argument stops the run with a NumberFormatException before any
			// report work starts.
			row.put("amount", Double.valueOf(args[i]));
			row.put("currency", args[i + 1]);
			rows.add(row);
		}
		JasperReport report = JasperCompileManager.compileReport(
				AmountInWordsExample.class.getResourceAsStream("AmountInWords.jrxml"));
		JasperPrint print = JasperFillManager.fillReport(report, new HashMap<>(), new JRMapCollectionDataSource(rows));
		String pdf = "target/AmountInWords.pdf";
		JasperExportManager.exportReportToPdfFile(print, pdf);
		System.out.println(pdf);
	}
}
