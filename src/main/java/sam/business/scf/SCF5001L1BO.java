/*
 * Builds the contract listing report. Contract rows come from a DAO query, and five display
 * columns are added and filled per row by turning coded fields into Portuguese labels. Three sub
 * data sets are then attached, each joined on da30codigo, and the compiled report is filled. A
 * progress message is set before each phase, and cancellation is checked once per contract row.
 */
package sam.business.scf;

import java.util.Map;
import java.util.StringTokenizer;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCF5001L1BO extends ProcessoMultitec
{

	/**
	 * The same where filters the main contract query and all three sub data set queries, so they
	 * cover the same contracts.
	 */
	public JasperPrint getDadosRelatorio(ParametrosWhere where,
	Map<String,Object> parametros) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório");
		Query         queryDados = RootDAO.factory.getDa30DAO().getDadosContrato(where);
		EditableDataSet ds = new EditableDataSet(queryDados);
		// The extra columns must be declared here, before any row can receive values for them
		// through addValorColunaExtra.
		ds.adicionaColuna("tipo");
		ds.adicionaColuna("dias");
		ds.adicionaColuna("meses");
		ds.adicionaColuna("semana");
		ds.adicionaColuna("mesReaj");
		DataSetIterator dsi = new DataSetIterator(ds);
		// num is the row index passed to addValorColunaExtra. It is incremented once per iteration
		// so it stays aligned with the iterator's current row.
		int num = 0;
		while(dsi.next())
		{
			// Cancellation is only checked inside this loop, once per contract row, not during the
			// sub data set or fill phases.
			if (this.isCancelado()) throw new ThreadCanceladaException();

			// A da30tipo of 0 is shown as Receber, and any other value as Pagar.
			ds.addValorColunaExtra(num,"tipo",dsi.getInteger("da30tipo").intValue() == 0 ? "Receber" : "Pagar");
			//Mês do reajuste
			switch(dsi.getInteger("da30mesreaj"))
			{
				// Codes 1 to 12 map to month names and 0 to Nenhum. Any other code leaves mesReaj
				// unset for the row.
				case 0: ds.addValorColunaExtra(num,"mesReaj","Nenhum"); 
					break;
				case 1: ds.addValorColunaExtra(num,"mesReaj","Janeiro");
					break;			
				case 2: ds.addValorColunaExtra(num,"mesReaj","Fevereiro");
					break;
				case 3: ds.addValorColunaExtra(num,"mesReaj","Março");
					break;
				case 4: ds.addValorColunaExtra(num,"mesReaj","Abril");
					break;
 				case 5: ds.addValorColunaExtra(num,"mesReaj","Maio");
					break;
				case 6: ds.addValorColunaExtra(num,"mesReaj","Junho"); 
					break; 
				case 7: ds.addValorColunaExtra(num,"mesReaj","Julho"); 
					break; 
				case 8: ds.addValorColunaExtra(num,"mesReaj","Agosto");
					break;
				case 9: ds.addValorColunaExtra(num,"mesReaj","Setembro");
					break;
				case 10:ds.addValorColunaExtra(num,"mesReaj","Outubro");
					break;
				case 11:ds.addValorColunaExtra(num,"mesReaj","Novembro");
					break;
				case 12:ds.addValorColunaExtra(num,"mesReaj","Dezembro");
					break;
			}
			//Dia vcto
			if (dsi.getString("da30diavcto") != null)
			{
				// Semicolons become commas and the last character is dropped, so "5;10;" becomes
				// "5,10," and then "5,10".
				String vctodia = dsi.getString("da30diavcto").replaceAll(";",",");
				ds.addValorColunaExtra(num,"dias",vctodia.substring(0,vctodia.length()-1));
			}
			if (dsi.getString("da30mesvcto")!=null)
			{
				StringBuilder meses = new StringBuilder();
				// Each semicolon-separated token is parsed as a month number. Numbers outside 1 to
				// 12 add nothing.
				StringTokenizer st = new StringTokenizer(dsi.getString("da30mesvcto"),";");
				while (st.hasMoreTokens())
				{
					switch(Integer.valueOf(Integer.parseInt(st.nextToken())))
					{
						case 1:  meses.append("Janeiro, "); break;
						case 2:  meses.append("Fevereiro, "); break;
						case 3:  meses.append("Março, "); break;
						case 4:  meses.append("Abril, "); break;
						case 5:  meses.append("Maio, "); break;
						case 6:  meses.append("Junho, "); break;
						case 7:  meses.append("Julho, "); break;
						case 8:  meses.append("Agosto, "); break;
						case 9:  meses.append("Setembro, "); break;
						case 10: meses.append("Outubro, "); break;
						case 11: meses.append("Novembro, "); break;
						case 12: meses.append("Dezembro, "); break;
					}
				}
				// The final ", " is cut off, so tokens "1;3" give "Janeiro, Março, " and then
				// "Janeiro, Março".
				ds.addValorColunaExtra(num,"meses",meses.toString().substring(0,meses.toString().length()-2));
			}
			if (dsi.getString("da30semvcto") != null)
			{
				StringBuilder semanas = new StringBuilder();
				// Weekday numbering starts at 1 for Domingo and runs to 7 for Sábado. The trailing
				// ", " is trimmed the same way as for months.
				StringTokenizer st = new StringTokenizer(dsi.getString("da30semvcto"),";");
				while (st.hasMoreTokens())
				{
					switch(Integer.valueOf(Integer.parseInt(st.nextToken())))
					{
						case 1: semanas.append("Domingo, ");
							break;
						case 2: semanas.append("Segunda, ");
							break;
						case 3: semanas.append("Terça, ");
							break;
						case 4: semanas.append("Quarta, ");
							break;
						case 5: semanas.append("Quinta, ");
							break;
						case 6: semanas.append("Sexta, ");
							break;
						case 7: semanas.append("Sábado, ");
							break;
					}
				}
				ds.addValorColunaExtra(num,"semana",semanas.toString().substring(0,semanas.toString().length()-2));
			}

			//incrementa variavel de controle
			num++;
		}		// Ocorrencias
		super.setMensagem("Compondo dados das ocorrências");
		Query queryOcorrencia = RootDAO.factory.getDa302DAO().getOcorrencias(where);
		// Each sub data set is linked to the main rows by da30codigo on both sides and registered
		// under the given data set name.
		ds.addSubDataSet(new SQLDataSet(queryOcorrencia), "scf5001l1r1s1DS", "da30codigo", "da30codigo");

		// Vencimentos fixos
		super.setMensagem("Compondo dados do vencimento fixo");
		Query queryVctoFixo = RootDAO.factory.getDa301DAO().getVctosFixos(where);
		ds.addSubDataSet(new SQLDataSet(queryVctoFixo), "scf5001l1r1s2DS", "da30codigo", "da30codigo");

		// CentroCustos e Naturezas
		super.setMensagem("Compondo dados dos centros de custos e naturezas");
		Query queryContas = RootDAO.factory.getDa303DAO().getCCustosAndNaturezas(where);
		ds.addSubDataSet(new SQLDataSet(queryContas), "scf5001l1r1s3DS", "da30codigo", "da30codigo");

		// The report is filled with the caller's parametros, using a data source built from the
		// extended data set and this process's thread control.
		return ReportUtils.fillReport(ReportUtils.getReport("SCF5001L1R1.jasper"),
			parametros, new MultitecDataSource(ds, getControleThread()));
	}
}
