package sam.business.scn;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.business.kernel.IdmBO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

/**
 * Fills a report loaded from a disk path, attaching sub-report data and last-page numbers before
 * filling.
 */
public class SCN1004BO extends ProcessoMultitec {

	/**
	 * Gera o relatório IDM da SCN1004 a partir do relatório informado em disco.
	 * Os subrelatórios encontrados recebem seus dados secundários através da classe MultiMap.
	 * 
	 * 
	 * @param caminhoRelatorio Caminho em disco do relatório original
	 * @param aa15id Unidade selecionada
	 * @param dtini Data de início do período da Pesquisa
	 * @param dtfim Data de fim do período da Pesquisa
	 * @param ccustos Lista com os Centros de Custo
	 * @param entidades Lista com as Entidades
	 * @return Objeto JasperPrint com o relatório preenchido
	 * @throws Exception Exceção padrão
	 * @throws ThreadCanceladaException Usuário requisitou cancelar o processo
	 */
	public JasperPrint getDadosIDM(String caminhoRelatorio, Long aa15id, Date dtini, Date dtfim, ParametrosWhere ccustos, ParametrosWhere entidades) throws Exception, ThreadCanceladaException {

		super.setMensagem("Carregando dados do relatório");
		
		// The period covers whole days, from midnight of dtini to 23:59:59 plus 59 ms of dtfim.
		// The same limits are reused for the item sub-report query.
		Calendar calini = new GregorianCalendar();
		calini.setTime(dtini);
		MetodosDiversos.zerarTempoCalendar(calini);
		Calendar calfim = new GregorianCalendar();
		calfim.setTime(dtfim);
		calfim.set(Calendar.HOUR_OF_DAY, 23);
		calfim.set(Calendar.MINUTE, 59);
		calfim.set(Calendar.SECOND, 59);
		calfim.set(Calendar.MILLISECOND, 59);

		Query query = RootDAO.factory.getDb20DAO().getLctosByUNAndEntidades(aa15id,
				calini.getTimeInMillis(), calfim.getTimeInMillis(), ccustos, entidades);
		
		EditableDataSet dataSet = new EditableDataSet(query);
		
		dataSet.adicionaColuna("reservai");
		dataSet.adicionaColuna("reservaf");
		dataSet.adicionaColuna("datahora");
		dataSet.adicionaColuna("datahoracanc");
		dataSet.adicionaColuna("checkin");
		dataSet.adicionaColuna("checkout");
		
		
		// The Calendar is shared across rows. Every column stores its own Date from getTime(), so
		// reusing it is harmless.
		Calendar calBD = new GregorianCalendar();
		int i = 0;
		DataSetIterator itera = new DataSetIterator(dataSet);
		// Row index i and the iterator advance together. Extra column values are keyed by i.
		while( itera.next()) {
			if (this.isCancelado())
				throw new ThreadCanceladaException();

			// Reservation start and end are not null-checked, while the four optional timestamps
			// below store null when absent.
			calBD.setTimeInMillis( itera.getLong("db20reservai"));
			dataSet.addValorColunaExtra(i, "reservai", calBD.getTime());
			calBD.setTimeInMillis( itera.getLong("db20reservaf"));
			dataSet.addValorColunaExtra(i, "reservaf", calBD.getTime());
			if ( itera.getLong("db20datahora") != null) {
				calBD.setTimeInMillis( itera.getLong("db20datahora"));
				dataSet.addValorColunaExtra(i, "datahora", calBD.getTime());
			} else
				dataSet.addValorColunaExtra(i, "datahora", null);
			if ( itera.getLong("db20dthrcanc") != null) {
				calBD.setTimeInMillis( itera.getLong("db20dthrcanc"));
				dataSet.addValorColunaExtra(i, "datahoracanc", calBD.getTime());
			} else
				dataSet.addValorColunaExtra(i, "datahoracanc", null);
			if ( itera.getLong("db20checkin") != null) {
				calBD.setTimeInMillis( itera.getLong("db20checkin"));
				dataSet.addValorColunaExtra(i, "checkin", calBD.getTime());
			} else
				dataSet.addValorColunaExtra(i, "checkin", null);
			if ( itera.getLong("db20checkout") != null) {
				calBD.setTimeInMillis( itera.getLong("db20checkout"));
				dataSet.addValorColunaExtra(i, "checkout", calBD.getTime());
			} else
				dataSet.addValorColunaExtra(i, "checkout", null);

			i++;
		}
		
		// Special fields must be configured on the data set before the sub-reports and page counts
		// are added.
		IdmBO idmBO = ProcessoMultitec.factory.getIdmBO();
		File arq =  new File( caminhoRelatorio);
		JasperReport report = (JasperReport) JRLoader.loadObject( arq);
		
		// Trata os campos especiais antes de passar para a geração dos relatórios...
		idmBO.configuraCamposEspeciais(report, dataSet);

		// Verifica se o relatório original necessita dados secundário realizando a carga caso necessário
		// Nesse caso também incluirá os subrelatórios quando necessário.
		Map tipRelatorios = idmBO.localizaSubRelatorios(report, arq);
		// Filled per sub-report type with the largest page count found. incluirNumeroUltimaPagina
		// reads it after all subs are attached.
		HashMap numeroPaginas = new HashMap();
		if ( tipRelatorios.size() > 0) {
			// Realiza o carregamento dos dados complexos utilizando a classe MultiMap e acrescenta ao dataSet principal como sub-relatório...
			Iterator it = tipRelatorios.keySet().iterator();
			// Only "ItensFixos" is accepted, and the check ignores case. Any other type stops
			// generation with a runtime exception.
			while ( it.hasNext()) {
				String tipo = (String) it.next();
				if ( tipo.equalsIgnoreCase("ItensFixos")) {
					MultiMap itensFixos = new MultiMap( RootDAO.factory.getDb201DAO().getDadosIdmItensFixos(aa15id, calini.getTimeInMillis(), calfim.getTimeInMillis(), ccustos, entidades));
					// The sub-data set is linked to the main rows by matching db20id against
					// db201reserva.
					idmBO.carregaMaiorQtdPaginasDosSubs(itensFixos, "db201reserva", numeroPaginas, (Integer)tipRelatorios.get( tipo));
					dataSet.addSubDataSet( new MultiMapDataSet( itensFixos), "dsItensFixos", "db20id", "db201reserva");
				} else
					throw new MultitecRuntimeException("Parâmetro tipo inválido: " + tipo + ". Os valores permitidos são: SCN1004S1");
			}
		}
		// Devido a possibilidade de criação de subrelatórios, buscar também a última página válida para cada relatório e ou subrelatório...
		// Envia para a base de dados do relatório a última página para cada registro no primeiro relatório...
		// Metodo após a criação dos subs...		
		idmBO.incluirNumeroUltimaPagina(dataSet, numeroPaginas, "DB20ID");
		
		// SUBREPORT_DIR points to the folder of the loaded report, with a trailing separator, so
		// sub-report paths are resolved next to it.
		Map mapRep = new HashMap();
		mapRep.put("SUBREPORT_DIR", arq.getAbsoluteFile().getParentFile().getCanonicalPath() + File.separator);

		JasperPrint jp = JasperFillManager.fillReport( report, mapRep, new MultitecDataSource(dataSet, this.getControleThread()));
		// An empty fill is reported as a validation error instead of returning a blank print.
		if ( jp.getPages().size() == 0)
			throw new ValidacaoException("Não foram encontrados registros para exibição.");
		return jp;
	}
}
