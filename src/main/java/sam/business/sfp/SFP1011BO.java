package sam.business.sfp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.vo.sfp.Fb10;

public class SFP1011BO extends ProcessoMultitec {

	private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();
	private Fb10DAO fb10dao = RootDAO.factory.getFb10DAO();

    /**
     * Lists, for each worker, the current acquisition period, the deadline to grant the vacation
     * and the months accrued up to dataPerAquisitivo. ordenacao 0 sorts by deadline, and 2 selects
     * template R2.
     */
    public JasperPrint getDadosRelatorioFeriasVencidas(ParametrosWhere whereTrabalhador, ParametrosWhere whereCC
			, Date dataPerAquisitivo, int ordenacao, boolean somenteTrabalhadoresVigentes
			, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados do relat\u00f3rio.");
		/**
		 * Estrutura dos objeto de dados
		 */
        MultiMap dados = new MultiMap("ab83codigo, ab83nome, ab20codigo, ab20nome, ab83dtadmis, perAquiInicial, perAquiFinal, dataLimite, meses");
		MultiKeyMap chaves = new MultiKeyMap("ab83codigo, ab83nome, ab20codigo, ab20nome, ab83dtadmis, perAquiInicial, perAquiFinal, dataLimite, meses");
		//Recuperar os trabalhadores do relatório.
		ListResultSet resultado = ab83dao.findDadosAb83sByRelatorioFeriasVencidas(whereTrabalhador, whereCC, dataPerAquisitivo, ordenacao, somenteTrabalhadoresVigentes);
		//Iterar o resultado e mover para o objeto dados.
		if ((resultado != null) && (resultado.size() > 0)) {
			for (int i = 0; i < resultado.size(); i++) {
				/**
				 * Variável de controle da thread
				 */
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				//Recuperar o último período de férias calculado para o trabalhador. Se não tiver, irá retornar nulo.
				Fb10 ferias = fb10dao.findFb10UltimoCalculoByIdTrabalhadorAndTipoFerias(resultado.getLong(i, "ab83id"), 1);
				//Preparando a data do período aquisitivo atual.
				Calendar c = new GregorianCalendar();
				Date perAquiInicial = null;
				Date perAquiFinal = null;
				Date dataLimite = null;
				//Calcular as datas do período aquisitivo a partir da data de admissão do trabalhador ou do dia seguinte ao último período já calculado.
				if (ferias != null) {
					// The new period starts the day after the last calculated period ended. With
					// no vacation on record, it starts on the admission date.
					c.setTime(ferias.getFb10paf());
					c.add(Calendar.DAY_OF_MONTH, 1);
				} else {
					c.setTime(resultado.getDate(i, "ab83dtadmis"));
				}
				perAquiInicial = c.getTime();
				// Moving forward one year and back one day gives the end of the period. For
				// example, a start of 10/03/2020 gives an end of 09/03/2021.
				c.add(Calendar.YEAR, 1);
				c.add(Calendar.DAY_OF_MONTH, -1);
				perAquiFinal = c.getTime();
				// The deadline is one year after the end, less 30 days. For example, an end of
				// 09/03/2021 gives 08/02/2022.
				c.add(Calendar.YEAR, 1);
				c.add(Calendar.DAY_OF_MONTH, -30);
				dataLimite = c.getTime();
				//Varíavel que irá conter a quantidade de meses do período aquisitivo.
				int meses = 0;
				//A partir do início do período aquisitivo, contar os meses enquanto faltarem pelo menos 15 dias até a data informada.
				c.setTime(perAquiInicial);
				// A month counts only while at least 15 days remain before dataPerAquisitivo. For
				// example, a start of 01/01 and a reference date of 20/03 give 3 months, since the
				// third month starts on 01/03 with 19 days remaining.
				while (MetodosDiversos.dateDif(c.getTime(), dataPerAquisitivo, MetodosDiversos.TipoData.DIAS) >= 15) {
					//Incrementar os meses a partir do período aquisitivo.
					meses++;
					c.add(Calendar.MONTH, 1);
				}
				if (ordenacao == 0) {
					Calendar dtLimite = new GregorianCalendar();
					dtLimite.setTime(dataLimite);
					// The key is the deadline in milliseconds, then the worker code, so different
					// workers with the same deadline do not collide. The keys are compared as
					// strings, so the order holds only while every timestamp has the same number
					// of digits.
					String chave = dtLimite.getTimeInMillis() + "/" + resultado.getString(i, "ab83codigo");
					chaves.put(chave, "ab83codigo", resultado.getString(i, "ab83codigo"));
					chaves.put(chave, "ab83nome", resultado.getString(i, "ab83nome"));
					chaves.put(chave, "ab20codigo", resultado.getString(i, "ab20codigo"));
					chaves.put(chave, "ab20nome", resultado.getString(i, "ab20nome"));
					chaves.put(chave, "ab83dtadmis", resultado.getDate(i, "ab83dtadmis"));
					chaves.put(chave, "perAquiInicial", perAquiInicial);
					chaves.put(chave, "perAquiFinal", perAquiFinal);
					chaves.put(chave, "dataLimite", dataLimite);
					chaves.put(chave, "meses", meses);
				} else {
					// For any other ordering, rows keep the order in which the DAO returned them.
					dados.addRow(resultado.getString(i, "ab83codigo")
								, resultado.getString(i, "ab83nome")
								, resultado.getString(i, "ab20codigo")
								, resultado.getString(i, "ab20nome")
								, resultado.getDate(i, "ab83dtadmis")
								, perAquiInicial, perAquiFinal, dataLimite, meses);
				}
			}
		}
		if (ordenacao == 0) {
			//Ordenar as chaves pela data limite.
			TreeSet chavesOrdenadas = new TreeSet();
			// Sorts the keys in natural String order.
			chavesOrdenadas.addAll(chaves.keySet());
	        for (Object chave : chavesOrdenadas) {
				//Variável de controle da thread
				if (super.isCancelado())
					throw new ThreadCanceladaException();
	            dados.addRow(chaves.getValorString(chave, "ab83codigo")
						, chaves.getValorString(chave, "ab83nome")
						, chaves.getValorString(chave, "ab20codigo")
						, chaves.getValorString(chave, "ab20nome")
						, chaves.getValorDate(chave, "ab83dtadmis")
						, chaves.getValorDate(chave, "perAquiInicial")
						, chaves.getValorDate(chave, "perAquiFinal")
						, chaves.getValorDate(chave, "dataLimite")
						, chaves.getValorInteger(chave, "meses"));
	        }
		}

		MultiMapDataSet dataSource = new MultiMapDataSet(dados);
		JasperReport relatorio = null;
		//Selecionar o relatório a ser utilizado para a impressão.
		if (ordenacao == 2)
			relatorio = ReportUtils.getReport("SFP1011R2.jasper");
		else
			relatorio = ReportUtils.getReport("SFP1011R1.jasper");
		//retornar impressão
		return ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(dataSource, super.getControleThread()));
    }
}
