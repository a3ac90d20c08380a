/*
 * Builds a report of current-account entries grouped under a hierarchy of natureza codes, with
 * each upper-level code carrying the total of the entries below it. Group rows and entry rows
 * share one MultiKeyMap. A TreeSet of its string keys puts each code's row directly before all
 * keys that begin with that code. The steps must run in this order: group rows, entries, sort,
 * totals, and finally the copy into the MultiMap that the report reads.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SCF2302BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(ParametrosWhere whereCtaC, boolean n2, boolean n4, boolean n6,
			ParametrosWhere whereNat, Date dataInicio, Date dataFim, int mLcto, boolean consultaZerado,
			Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		
		super.setMensagem("Compondo dados do relatório");
		
		if(isCancelado())
			throw new ThreadCanceladaException();
		
		MultiKeyMap mapPrincipal = new MultiKeyMap("ab40codigo, ab40nome, da11data, da11ci, da10codigo, da10nome, da11hist, dc, valor");
		
		// Upper-level codes come from findCodigoNomeByEmpresa; the flags n2, n4 and n6 decide
		// which of the two-, four- and six-character levels appear.
		montarMapPrincipalGrauSuperior(n2, n4, n6, RootDAO.factory.getAb40DAO().findCodigoNomeByEmpresa(), mapPrincipal);
		
		Query query = RootDAO.factory.getDa1111DAO().getLctosByNaturezas(whereCtaC, whereNat, dataInicio, dataFim, mLcto, consultaZerado);
		
		EditableDataSet editableDataSet = new EditableDataSet(query);
		
		adicionarDocsNoMapPrincipal(mapPrincipal, editableDataSet);
		
		TreeSet<Object> ordenado = new TreeSet<Object>();
		ordenado.addAll(mapPrincipal.keySet());
		
		somarGrausSuperiores(mapPrincipal, ordenado);
		
		MultiMap mapRelatorio = new MultiMap("ab40codigo, ab40nome, da11data, da11ci, da10codigo, da10nome, da11hist, dc, valor");
		
		montarMapRelatorio(mapPrincipal, ordenado, mapRelatorio);
		
		MultiMapDataSet data = new MultiMapDataSet(mapRelatorio);

		JasperReport report = ReportUtils.getReport("SCF2302R1.jasper");

		JasperPrint jasperPrint = ReportUtils.fillReport(report, parametros, new MultitecDataSource(data, getControleThread()));

		return jasperPrint;
	}
	

	/**
	 * Adds a row for each natureza code shorter than nine characters, skipping two-, four- and
	 * six-character codes whose flag is false; any other length under nine is always added. These
	 * rows hold only code and name; somarGrausSuperiores sets their valor later.
	 */
	private void montarMapPrincipalGrauSuperior(boolean n2, boolean n4, boolean n6, ListResultSet rsNat,
			MultiKeyMap mapPrincipal) throws ThreadCanceladaException
	{
		//Inserindo naturezas não analíticas
		if (rsNat != null && rsNat.size() > 0)
		{
			for (int x = 0; x < rsNat.size(); x++)
			{
				if (isCancelado())
					throw new ThreadCanceladaException();

				super.setMensagem("Compondo dados para a natureza: " + rsNat.getString(x, "ab40codigo"));

				String nivel = rsNat.getString(x, "ab40codigo");

				// Codes of nine characters or more get no group row; they appear only as the
				// prefix of entry keys.
				if (nivel.length() < 9)
				{
					if (!n2 && nivel.length() == 2)
						continue;

					if (!n4 && nivel.length() == 4)
						continue;

					if (!n6 && nivel.length() == 6)
						continue;

					mapPrincipal.put(nivel, "ab40codigo", rsNat.getString(x, "ab40codigo"));
					mapPrincipal.put(nivel, "ab40nome", rsNat.getString(x, "ab40nome"));
				}
			}
		}
	}


	/**
	 * Adds one row per entry, keyed by natureza code, a slash and the entry id. An entry split
	 * over several naturezas therefore yields one row for each, and the code prefix places it
	 * under its groups once sorted.
	 */
	private void adicionarDocsNoMapPrincipal(MultiKeyMap mapPrincipal, EditableDataSet editableDataSet) throws Exception,
			ThreadCanceladaException
	{
		//Inserindo dados
		DataSetIterator dsi = new DataSetIterator(editableDataSet);
		while (dsi.next())
		{
			if (isCancelado())
				throw new ThreadCanceladaException();

			String key = dsi.getString("ab40codigo") + "/" + dsi.getLong("da11id");

			mapPrincipal.put(key, "ab40codigo", dsi.getString("ab40codigo"));
			mapPrincipal.put(key, "ab40nome", dsi.getString("ab40nome"));
			mapPrincipal.put(key, "da11data", dsi.getDate("da11data"));
			mapPrincipal.put(key, "da11ci", dsi.getInteger("da11ci"));
			mapPrincipal.put(key, "da10codigo", dsi.getString("da10codigo"));
			mapPrincipal.put(key, "da10nome", dsi.getString("da10nome"));
			
			mapPrincipal.put(key, "da11hist", dsi.getString("da11hist"));
			
			// Only da11dc equal to 0 prints D; any other value prints C.
			mapPrincipal.put(key, "dc", dsi.getInteger("da11dc").equals(0) ? "D" : "C");
			
			Decimal valor = dsi.getDecimal("da1111valor");
			// Entries with da11dc equal to 1 are stored as negative values so that group totals
			// net the two directions, e.g. 100 and -30 net to 70.
			if (dsi.getInteger("da11dc") == 1)
				valor = valor.negative();
			
			mapPrincipal.put(key, "valor", valor);
		}
	}


	/**
	 * Alterar o tamanho caso queira utilizar outro nível!
	 * @param mapPrincipal
	 * @param ordenado
	 */
	private void somarGrausSuperiores(MultiKeyMap mapPrincipal, TreeSet<Object> ordenado)
	{
		super.setMensagem("Calculando total dos graus superiores das naturezas");
		
		MultiKeyMap mapPrincipalCopia = mapPrincipal;

		//Calculando o total de cada natureza
		for(Object o : ordenado)
		{
			// For each code shorter than nine characters, sums valor over every key whose code
			// starts with it and stores the sum under the code itself, which is the key of its
			// group row. Because ordenado is ascending, 01 is totalled before 0101 receives its
			// own total. Entries of 100 and -30 under natureza 010101001 count toward 01, 0101 and
			// 010101.
			Decimal sumTotal = new Decimal(0);

			String nivel = mapPrincipal.getValorString(o, "ab40codigo");

			int tam = nivel.length();

			if (tam < 9)
			{
				
				for (Object oo : mapPrincipalCopia.keySet())
				{
					if (mapPrincipalCopia.getValorString(oo, "ab40codigo").length() >= tam)
					{
						String ss = mapPrincipalCopia.getValorString(oo, "ab40codigo").substring(0, tam);
	
						if (nivel.equals(ss))
							sumTotal = sumTotal.sum(mapPrincipalCopia.getValorDecimal(oo, "valor"));
					}
				}
				mapPrincipal.put(nivel, "valor", sumTotal);
			}
		}
	}

	/**
	 * Copies every key in sorted order into the report rows; group rows carry no date, entry or
	 * account values. pos follows addRow only because mapRelatorio starts empty.
	 */
	private void montarMapRelatorio(MultiKeyMap mapPrincipal, TreeSet<Object> ordenado, MultiMap mapRelatorio)
	{
		//Inserindo dados no mapRelatório para impressão do relatório
		int pos = 0;

		for (Object o : ordenado)
		{
			mapRelatorio.addRow();

			mapRelatorio.setValueAt(mapPrincipal.getValorString(o, "ab40codigo"), pos, "ab40codigo");
			mapRelatorio.setValueAt(mapPrincipal.getValorString(o, "ab40nome"), pos, "ab40nome");
			mapRelatorio.setValueAt(mapPrincipal.getValorDate(o, "da11data"), pos, "da11data");
			mapRelatorio.setValueAt(mapPrincipal.getValorInteger(o, "da11ci"), pos, "da11ci");
			mapRelatorio.setValueAt(mapPrincipal.getValorString(o, "da10codigo"), pos, "da10codigo");
			mapRelatorio.setValueAt(mapPrincipal.getValorString(o, "da10nome"), pos, "da10nome");
			mapRelatorio.setValueAt(mapPrincipal.getValorString(o, "da11hist"), pos, "da11hist");
			mapRelatorio.setValueAt(mapPrincipal.getValorString(o, "dc"), pos, "dc");
			
			mapRelatorio.setValueAt(mapPrincipal.getValorDecimal(o, "valor"), pos, "valor");

			pos++;
		}
	}
	
}
