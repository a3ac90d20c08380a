package sam.business.sfp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb101DAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;
import sam.util.Extenso;

public class SFP1010BO extends ProcessoMultitec {

	private Fb10DAO fb10dao = RootDAO.factory.getFb10DAO();
	private Fb101DAO fb101dao = RootDAO.factory.getFb101DAO();
	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();

    /**
     * Builds one JasperPrint from the selected sections R1 to R6, in that order, each section's
     * pages appended after the previous ones. Returns null when no section is selected. Only
     * diasAcrescimo values above zero change the end of the enjoyment period.
     */
    public JasperPrint getDadosRelatorioAvisosRecibosFerias(ParametrosWhere whereTrabalhador, ParametrosWhere whereCC
			, Date dataInicio, Date dataFim, String eventoFerias, String eventoAbono, String eventoFeriasR5
			, String eventoAbonoR5, boolean imprimirR2, boolean imprimirR1
			, boolean imprimirR3, boolean imprimirR4, boolean imprimirR5, boolean imprimirR6
			, Long eventoR4, Long eventoR5, Long eventoR6, int diasAcrescimo, Map<String, Object> parametros) throws Exception, ThreadCanceladaException{
        super.setMensagem("Compondo dados do relat\u00f3rio.");
        JasperPrint jasperPrint = null;
        //Ler os dados pelo SQL.
        Query query = fb10dao.getFb10sByTrabalhadorAndCCAndBetweenData(whereTrabalhador, whereCC, dataInicio, dataFim);
        //Carregar os resultados do SQL em uma estrutura MultiMap.
        MultiMap dados = new MultiMap(query.getListResultSet());
        //Acrescentar os dias informados ao final do período de gozo.
        if (diasAcrescimo > 0) {
        	// Changes fb10pgf in dados in place, so R1, R2 and R3 all see the extended date. For
        	// example, an end of 10/01 with diasAcrescimo 2 becomes 12/01.
        	adicionarDiasAoPeriodoGozo(dados, diasAcrescimo);
        }
        //Carregar o relatório R1.
        JasperReport relatorioR1 = ReportUtils.getReport("SFP1010R1.jasper");
        //Se o relatório R1 foi selecionado.
        if (imprimirR1) {
            //Gerar o relatorio R1.
        	MultiMapDataSet dataSet = new MultiMapDataSet(dados);
            // R1 is the first section, so its print becomes the base that later sections add their
            // pages to.
            jasperPrint = JasperFillManager.fillReport(relatorioR1, parametros, new MultitecDataSource(dataSet, super.getControleThread()));
        }
        //Se o relatório R2 foi selecionado.
        if (imprimirR2) {
        	//Carregar o relatório R2.
            JasperReport relatorioR2 = ReportUtils.getReport("SFP1010R2.jasper");
            //Gerar o relatorio R2.
        	MultiMapDataSet dataSet = new MultiMapDataSet(dados);
            // Each section gets a new MultiMapDataSet over the same dados, so the row cursor
            // starts again at the first row for every fill.
            JasperPrint jasperPrintTemp = JasperFillManager.fillReport(relatorioR2, parametros, new MultitecDataSource(dataSet, super.getControleThread()));
            // Whichever selected section is filled first becomes the base. Later sections only add
            // their pages, and their own page setup is not kept.
            if (jasperPrint == null) {
            	jasperPrint = jasperPrintTemp;
            } else {
                for (JRPrintPage o : jasperPrintTemp.getPages()) {
                	jasperPrint.addPage(o);
                }
            }
        }

        //Se o relatório R3 foi selecionado.
        if (imprimirR3) {
        	//Carregar o relatório R3.
            JasperReport relatorioR3 = ReportUtils.getReport("SFP1010R3.jasper");
            //Gerar o relatorio R3.
        	MultiMapDataSet dataSet = new MultiMapDataSet(dados);
            JasperPrint jasperPrintTemp = JasperFillManager.fillReport(relatorioR3, parametros, new MultitecDataSource(dataSet, super.getControleThread()));
            if (jasperPrint == null) {
            	jasperPrint = jasperPrintTemp;
            } else {
                for (JRPrintPage o : jasperPrintTemp.getPages()) {
                	jasperPrint.addPage(o);
                }
            }
        }

        //Se a opção de imprimir Recibo de Férias foi selecionada.
        if (imprimirR4) {
        	//Carregar o relatório R4
            JasperReport relatorioR4 = ReportUtils.getReport("SFP1010R4.jasper");
            //Criar a estrutura de Férias.
            query = fb10dao.getFb10sByTrabalhadorAndCCAndBetweenData(whereTrabalhador, whereCC, dataInicio, dataFim);
            // R4 reads the vacation rows again instead of reusing dados. This lets it add the
            // extenso and dtRetTrab columns without touching the data already given to R1, R2 and
            // R3.
            MultiMap dadosFerias = new MultiMap(query.getListResultSet());
            //Acrescentar os dias informados ao final do período de gozo.
            if (diasAcrescimo > 0) {
            	// The extension has to be applied here before dtRetTrab is derived below, because
            	// the return date builds on this shifted end date.
            	adicionarDiasAoPeriodoGozo(dadosFerias, diasAcrescimo);
            }
            //Adicionar as colunas do extenso do recibo e da data de retorno ao trabalho.
            dadosFerias.addColuns("extenso, dtRetTrab");
        	//Preparar o dataSet para o relatório R4.
        	MultiMapDataSet dataSet = new MultiMapDataSet(dadosFerias);
            //Recuperar os dados da Fb101 do trabalhador
            query = fb101dao.getFb101sByTrabalhadorAndCCAndBetweenData(whereTrabalhador, whereCC, dataInicio, dataFim);
            // Links the Fb101 rows to each vacation row where fb10id equals fb101ferias, for the
            // subreport named sfp1010r4s1DS.
            dataSet.addSubDataSet(new SQLDataSet(query), "sfp1010r4s1DS", "fb10id", "fb101ferias");
            //Criar a estrutura dos eventos.
            query = fb011dao.getDadosFb011sEventosByReciboFeriasAbono(whereTrabalhador, whereCC, dataInicio, dataFim, 0, eventoFerias, eventoAbono);
            // The argument 0 selects the vacation receipt events for R4. R5 passes 1 and R6 passes
            // 2.
            MultiMap dadosEventos = new MultiMap(query.getListResultSet());
            //Acrescenta a estrutura dos eventos ao dataset.
            dataSet.addSubDataSet(new MultiMapDataSet(dadosEventos), "sfp1010r4s2DS", "fb10id", "fb01ferias");
            //Montar o mapa que irá relacionar o id da férias com a posição na estrutura de dados de férias.
            Map<Object, Integer> indicePorFerias = new HashMap<Object, Integer>();
            // If two rows share an fb10id, the map keeps only the last row index for that id.
            for (int i = 0; i < dadosFerias.size(); i++) {
                indicePorFerias.put(dadosFerias.getValorLong(i, "fb10id"), i);
                //A data de retorno é o dia seguinte ao fim do período de gozo.
                Calendar c = new GregorianCalendar();
                // Reads fb10pgf after any extension, so dtRetTrab is one day after the extended
                // end. For example, an end of 31/01 gives a return date of 01/02.
                c.setTime(dadosFerias.getValorDate(i, "fb10pgf"));
                c.add(Calendar.DAY_OF_MONTH, 1);
            	dadosFerias.setValueAt(c.getTime(), i, "dtRetTrab");
            }
        	//Gerar o extenso para cada período de férias no multimap das férias.
            for (int i = 0; i < dadosEventos.size(); i++) {
                // Checked for every event row, so a cancelled thread stops before the report is
                // filled.
                if (super.isCancelado())
                    throw new ThreadCanceladaException();
                //Recuperar o mesmo período de férias e preencher o extenso.
                if (dadosEventos.getValorLong(i, "fb011eve").equals(eventoR4)) {
                    // Only the event equal to eventoR4 fills the amount in words. If several rows
                    // of that event point to the same vacation, the last one wins.
                    Extenso extenso = new Extenso();
                    extenso.setNumber(dadosEventos.getValorDecimal(i, "fb011valor"));
                    // Fails with a NullPointerException if fb01ferias points to a vacation that is
                    // not in dadosFerias.
                    int p =  indicePorFerias.get(dadosEventos.getValorLong(i, "fb01ferias")).intValue();
                    dadosFerias.setValueAt(extenso.toString(), p, "extenso");
                }
            }
            //Executar a geração do relatório R4.
            JasperPrint jasperPrintTemp = JasperFillManager.fillReport(relatorioR4, parametros, new MultitecDataSource(dataSet, super.getControleThread()));
            if (jasperPrint == null) {
            	jasperPrint = jasperPrintTemp;
            } else {
                for (JRPrintPage o : jasperPrintTemp.getPages()) {
                	jasperPrint.addPage(o);
                }
            }
        }

        //Se o relatório R5 foi selecionado.
        if (imprimirR5) {
        	//Carregar o relatório R5
            JasperReport relatorioR5 = ReportUtils.getReport("SFP1010R5.jasper");
            //Criar a estrutura de Férias.
            query = fb10dao.getFb10sByTrabalhadorAndCCAndBetweenData(whereTrabalhador, whereCC, dataInicio, dataFim);
            // Reads the data again for the same reason as R4, here adding only the extenso column.
            MultiMap dadosFerias = new MultiMap(query.getListResultSet());
            //Acrescentar os dias informados ao final do período de gozo.
            if (diasAcrescimo > 0) {
            	// Has no visible effect in this method, because R5 derives nothing from fb10pgf.
            	// The shifted date only reaches the report template.
            	adicionarDiasAoPeriodoGozo(dadosFerias, diasAcrescimo);
            }
            //Preparar o dataSet para o relatório R5.
            dadosFerias.addColuns("extenso");
        	MultiMapDataSet dataSet = new MultiMapDataSet(dadosFerias);
            //Recuperar os dados da Fb101 do trabalhador
            query = fb101dao.getFb101sByTrabalhadorAndCCAndBetweenData(whereTrabalhador, whereCC, dataInicio, dataFim);
            dataSet.addSubDataSet(new SQLDataSet(query), "sfp1010r5s1DS", "fb10id", "fb101ferias");
            //Criar a estrutura dos eventos.
            query = fb011dao.getDadosFb011sEventosByReciboFeriasAbono(whereTrabalhador, whereCC, dataInicio, dataFim, 1, eventoFeriasR5, eventoAbonoR5);
            MultiMap dadosEventos = new MultiMap(query.getListResultSet());
            //Acrescenta a estrutura dos eventos ao dataset.
            dataSet.addSubDataSet(new MultiMapDataSet(dadosEventos), "sfp1010r5s2DS", "fb10id", "fb01ferias");
            //Montar o mapa que irá relacionar o id da férias com a posição na estrutura de dados de férias.
            Map<Object, Integer> indicePorFerias = new HashMap<Object, Integer>();
            for (int i = 0; i < dadosFerias.size(); i++) {
            	indicePorFerias.put(dadosFerias.getValorLong(i, "fb10id"), i);
            }
        	//Gerar o extenso para cada período de férias no multimap das férias.
            for (int i = 0; i < dadosEventos.size(); i++) {
                if (super.isCancelado())
                    throw new ThreadCanceladaException();
                //Recuperar o mesmo período de ferias e preencher o extenso.
                if (dadosEventos.getValorLong(i, "fb011eve").equals(eventoR5)) {
                    Extenso extenso = new Extenso();
                    extenso.setNumber(dadosEventos.getValorDecimal(i, "fb011valor"));
                    // Uses the same lookup as R4 and fails the same way when a vacation id has no
                    // match.
                    int p =  indicePorFerias.get(dadosEventos.getValorLong(i, "fb01ferias")).intValue();
                    dadosFerias.setValueAt(extenso.toString(), p, "extenso");
                }
            }
            //Executar a geração do relatório R5.
            JasperPrint jasperPrintTemp = JasperFillManager.fillReport(relatorioR5, parametros, new MultitecDataSource(dataSet, super.getControleThread()));
            if (jasperPrint == null) {
            	jasperPrint = jasperPrintTemp;
            } else {
                for (JRPrintPage o : jasperPrintTemp.getPages()) {
                	jasperPrint.addPage(o);
                }
            }
        }

        //Se a opção de imprimir Recibo de adiantamento de 13º foi selecionada.
        if (imprimirR6) {
        	//Carregar o relatório R6
            JasperReport relatorioR6 = ReportUtils.getReport("SFP1010R6.jasper");
            //Criar a estrutura de Férias.
            query = fb10dao.getFb10sByTrabalhadorAndCCAndBetweenData(whereTrabalhador, whereCC, dataInicio, dataFim);
            // R6 skips the diasAcrescimo extension and the Fb101 subreport that R4 and R5 use.
            MultiMap dadosFerias = new MultiMap(query.getListResultSet());
            //Preparar o dataSet para o relatório R6.
            dadosFerias.addColuns("extenso");
        	MultiMapDataSet dataSet = new MultiMapDataSet(dadosFerias);
            //Criar a estrutura dos eventos.
            query = fb011dao.getDadosFb011sEventosByReciboAdiantamento13Sal(whereTrabalhador, whereCC, dataInicio, dataFim, 2, eventoR6);
            MultiMap dadosEventos = new MultiMap(query.getListResultSet());
            //Acrescenta a estrutura dos eventos ao dataset.
            dataSet.addSubDataSet(new MultiMapDataSet(dadosEventos), "sfp1010r6s1DS", "fb10id", "fb01ferias");
            //Montar o mapa que irá relacionar o id da férias com a posição na estrutura de dados de férias.
            Map<Object, Integer> indicePorFerias = new HashMap<Object, Integer>();
            for (int i = 0; i < dadosFerias.size(); i++) {
            	indicePorFerias.put(dadosFerias.getValorLong(i, "fb10id"), i);
            }
        	//Gerar o extenso para cada período de férias no multimap das férias.
            for (int i = 0; i < dadosEventos.size(); i++) {
                if (super.isCancelado())
                    throw new ThreadCanceladaException();
                //Recuperar o mesmo período de ferias e preencher o extenso.
                if (dadosEventos.getValorLong(i, "fb011eve").equals(eventoR6)) {
                    Extenso extenso = new Extenso();
                    extenso.setNumber(dadosEventos.getValorDecimal(i, "fb011valor"));
                    // Uses the same lookup as R4 and fails the same way when a vacation id has no
                    // match.
                    int p =  indicePorFerias.get(dadosEventos.getValorLong(i, "fb01ferias")).intValue();
                    dadosFerias.setValueAt(extenso.toString(), p, "extenso");
                }
            }
            //Executar a geração do relatório R6.
            JasperPrint jasperPrintTemp = JasperFillManager.fillReport(relatorioR6, parametros, new MultitecDataSource(dataSet, super.getControleThread()));
            if (jasperPrint == null) {
            	jasperPrint = jasperPrintTemp;
            } else {
                for (JRPrintPage o : jasperPrintTemp.getPages()) {
                	jasperPrint.addPage(o);
                }
            }
        }

        //Retornar os dados do relatório.
        return jasperPrint;
    }

	/**
	 * Adiciona toDias dias ao fim do período de gozo.
	 * @param dados
	 * @param toDias
	 */
	private void adicionarDiasAoPeriodoGozo(MultiMap dados, int toDias) {
		for (int i = 0; i < dados.size(); i++) {
			Calendar c = new GregorianCalendar();
			// Every row must have fb10pgf set. A null date here would fail.
			c.setTime(dados.getValorDate(i, "fb10pgf"));
			c.add(Calendar.DAY_OF_MONTH, toDias);
			dados.setValueAt(c.getTime(), i, "fb10pgf");
		}
	}

}
