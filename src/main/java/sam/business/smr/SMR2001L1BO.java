/*
 * Builds a nested Jasper report of work orders (Be25) with their services, and each service's
 * inputs, equipment, expenses, executors and unproductive hours, plus the order approvals.
 * Timestamps stored as millisecond longs are turned into Date values in added date and time
 * columns. Child datasets are attached to their parents by key columns, and the main report is
 * filled with one master data source. SUBREPORT_DIR is set from the report file's folder so
 * subreports can be located next to it.
 */
package sam.business.smr;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be2511DAO;
import sam.dao.smr.Be2512DAO;
import sam.dao.smr.Be2513DAO;
import sam.dao.smr.Be2514DAO;
import sam.dao.smr.Be2515DAO;
import sam.dao.smr.Be251DAO;
import sam.dao.smr.Be252DAO;
import sam.dao.smr.Be25DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SMR2001L1BO extends ProcessoMultitec {

	/**
	 * One DAO per table in the hierarchy: orders, services, the five service child tables, and
	 * approvals.
	 */
	private Be25DAO be25Dao = RootDAO.factory.getBe25DAO();
	private Be251DAO be251Dao = RootDAO.factory.getBe251DAO();
	private Be2511DAO be2511Dao = RootDAO.factory.getBe2511DAO();
	private Be2512DAO be2512Dao = RootDAO.factory.getBe2512DAO();
	private Be2513DAO be2513Dao = RootDAO.factory.getBe2513DAO();
	private Be2514DAO be2514Dao = RootDAO.factory.getBe2514DAO();
	private Be2515DAO be2515Dao = RootDAO.factory.getBe2515DAO();
	private Be252DAO be252Dao = RootDAO.factory.getBe252DAO();

	/**
	 * Reads the report from caminho and runs every query. The datasets are linked master to child,
	 * and the filled print is returned. As a side effect, SUBREPORT_DIR is added to the caller's
	 * map.
	 */
	@SuppressWarnings("unchecked")
	public JasperPrint getDadosIDM(String caminho, Integer numIni, Integer numFim, Date dataIni, Date dataFim, Long bemIni, Long bemFim, ParametrosWhere tipoIDM, Integer tipo, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		File arquivo = new File(caminho);
		JasperReport report = (JasperReport) JRLoader.loadObject(arquivo);

		//BUSCA AS OSs
		Query queryIDM = be25Dao.getIDMOS(numIni, numFim, dataIni, dataFim, bemIni, bemFim, tipoIDM, tipo);
		// EditableDataSet is used so that derived columns can be appended to the query rows and
		// filled per row index.
		EditableDataSet idmosDataset = new EditableDataSet(queryIDM);

		//Datas e Horas OS
		idmosDataset.adicionaColuna("dataPrevIni");
		idmosDataset.adicionaColuna("horaPrevIni");
		idmosDataset.adicionaColuna("dataPrevFim");
		idmosDataset.adicionaColuna("horaPrevFim");
		idmosDataset.adicionaColuna("dataRealIni");
		idmosDataset.adicionaColuna("horaRealIni");
		idmosDataset.adicionaColuna("dataRealFim");
		idmosDataset.adicionaColuna("horaRealFim");
		idmosDataset.adicionaColuna("dataParadaIni");
		idmosDataset.adicionaColuna("horaParadaIni");
		idmosDataset.adicionaColuna("dataParadaFim");
		idmosDataset.adicionaColuna("horaParadaFim");

		//Tipo
		idmosDataset.adicionaColuna("tipo");
		
		DataSetIterator iterator = new DataSetIterator(idmosDataset);
		// i must advance in step with the iterator, because addValorColunaExtra addresses rows by
		// position. It is incremented once at the end of every pass.
		int i = 0;
		while (iterator.next()) {
			String tipoIDMLabel = null;
			// be25tipo 0 becomes "0-Corretiva" and 1 becomes "1-Preventiva". Any other value
			// leaves the label null in the tipo column.
			switch (iterator.getInteger("be25tipo").intValue()) {
				case 0:
					tipoIDMLabel = "0-Corretiva";
					break;
				case 1: 
					tipoIDMLabel = "1-Preventiva";
					break;
				default:
					break;
			}
			idmosDataset.addValorColunaExtra(i, "tipo", tipoIDMLabel);
			
			// A null timestamp leaves both columns of its pair unset for that row. A value of
			// 3600000 becomes a Date one hour after the epoch.
			Long dataEHoraPrevIniMilissegundos = iterator.getLong("be25prevIni");
			// One Calendar is reused for all six timestamps of the row. Calendar.getTime returns a
			// new Date on each call, so the stored values do not share state.
			Calendar calendar = new GregorianCalendar();
			if (dataEHoraPrevIniMilissegundos!=null) {
				calendar.setTimeInMillis(dataEHoraPrevIniMilissegundos.longValue());
				idmosDataset.addValorColunaExtra(i, "dataPrevIni", calendar.getTime());
				idmosDataset.addValorColunaExtra(i, "horaPrevIni", calendar.getTime());
			}
			
			Long dataEHoraPrevFimMilissegundos = iterator.getLong("be25prevFim");
			if (dataEHoraPrevFimMilissegundos!=null) {
				calendar.setTimeInMillis(dataEHoraPrevFimMilissegundos.longValue());
				idmosDataset.addValorColunaExtra(i, "dataPrevFim", calendar.getTime());
				idmosDataset.addValorColunaExtra(i, "horaPrevFim", calendar.getTime());
			}
			
			Long dataEHoraRealIniMilissegundos = iterator.getLong("be25realIni");
			if (dataEHoraRealIniMilissegundos!=null) {
				calendar.setTimeInMillis(dataEHoraRealIniMilissegundos.longValue());
				idmosDataset.addValorColunaExtra(i, "dataRealIni", calendar.getTime());
				idmosDataset.addValorColunaExtra(i, "horaRealIni", calendar.getTime());
			}

			Long dataEHoraRealFimMilissegundos = iterator.getLong("be25realFim");
			if (dataEHoraRealFimMilissegundos!=null) {
				calendar.setTimeInMillis(dataEHoraRealFimMilissegundos.longValue());
				idmosDataset.addValorColunaExtra(i, "dataRealFim", calendar.getTime());
				idmosDataset.addValorColunaExtra(i, "horaRealFim", calendar.getTime());
			}
			
			Long dataEHoraParadaIniMilissegundos = iterator.getLong("be25paradaIni");
			if (dataEHoraParadaIniMilissegundos!=null) {
				calendar.setTimeInMillis(dataEHoraParadaIniMilissegundos.longValue());
				idmosDataset.addValorColunaExtra(i, "dataParadaIni", calendar.getTime());
				idmosDataset.addValorColunaExtra(i, "horaParadaIni", calendar.getTime());
			}
			
			Long dataEHoraParadaFimMilissegundos = iterator.getLong("be25paradaFim");
			if (dataEHoraParadaFimMilissegundos!=null) {
				calendar.setTimeInMillis(dataEHoraParadaFimMilissegundos.longValue());
				idmosDataset.addValorColunaExtra(i, "dataParadaFim", calendar.getTime());
				idmosDataset.addValorColunaExtra(i, "horaParadaFim", calendar.getTime());
			}

			i++;
		}

		//BUSCA OS SERVICOS
		List listaOS = be25Dao.findOSByNumDataBemTipo(numIni, numFim, dataIni, dataFim, tipoIDM, tipo);
		Query queryOSServicos = be251Dao.getIdmServicos(listaOS);
		
		EditableDataSet servicosDataset = new EditableDataSet(queryOSServicos);
		servicosDataset.adicionaColuna("dataPrevIni");
		servicosDataset.adicionaColuna("horaPrevIni");
		servicosDataset.adicionaColuna("dataPrevFim");
		servicosDataset.adicionaColuna("horaPrevFim");
		servicosDataset.adicionaColuna("dataRealIni");
		servicosDataset.adicionaColuna("horaRealIni");
		servicosDataset.adicionaColuna("dataRealFim");
		servicosDataset.adicionaColuna("horaRealFim");
		
		// The same millisecond-to-Date pattern as the orders, with its own row counter kept in
		// step with the iterator.
		DataSetIterator iteratorServico = new DataSetIterator(servicosDataset);
		int linhaServico = 0;
		while (iteratorServico.next()) {
			Long dataEHoraPrevIniMilissegundos = iteratorServico.getLong("be251prevIni");
			Calendar calendar = new GregorianCalendar();
			if (dataEHoraPrevIniMilissegundos!=null) {
				calendar.setTimeInMillis(dataEHoraPrevIniMilissegundos.longValue());
				servicosDataset.addValorColunaExtra(linhaServico, "dataPrevIni", calendar.getTime());
				servicosDataset.addValorColunaExtra(linhaServico, "horaPrevIni", calendar.getTime());
			}
			
			Long dataEHoraPrevFimMilissegundos = iteratorServico.getLong("be251prevFim");
			if (dataEHoraPrevFimMilissegundos!=null) {
				calendar.setTimeInMillis(dataEHoraPrevFimMilissegundos.longValue());
				servicosDataset.addValorColunaExtra(linhaServico, "dataPrevFim", calendar.getTime());
				servicosDataset.addValorColunaExtra(linhaServico, "horaPrevFim", calendar.getTime());
			}
			
			Long dataEHoraRealIniMilissegundos = iteratorServico.getLong("be251realIni");
			if (dataEHoraRealIniMilissegundos!=null) {
				calendar.setTimeInMillis(dataEHoraRealIniMilissegundos.longValue());
				servicosDataset.addValorColunaExtra(linhaServico, "dataRealIni", calendar.getTime());
				servicosDataset.addValorColunaExtra(linhaServico, "horaRealIni", calendar.getTime());
			}

			Long dataEHoraRealFimMilissegundos = iteratorServico.getLong("be251realFim");
			if (dataEHoraRealFimMilissegundos!=null) {
				calendar.setTimeInMillis(dataEHoraRealFimMilissegundos.longValue());
				servicosDataset.addValorColunaExtra(linhaServico, "dataRealFim", calendar.getTime());
				servicosDataset.addValorColunaExtra(linhaServico, "horaRealFim", calendar.getTime());
			}
			
			linhaServico++;
		}

		// The services become the dsServicos subdataset, matched by the order's be25id against the
		// service's be251os.
		idmosDataset.addSubDataSet(servicosDataset, "dsServicos", "be25id", "be251os");

		// Services of the listed orders feed the five service-level child queries, each linked
		// through be251id to its own service column.
		List listaServicos = be251Dao.findByOrdemServiço(listaOS);

		Query queryServicosInsumos = be2511Dao.getIdmServicosInsumos(listaServicos);
		servicosDataset.addSubDataSet(new SQLDataSet(queryServicosInsumos), "dsInsumos", "be251id", "be2511servos");
		
		Query queryServicosEquipamentos = be2512Dao.getIdmServicosEquipamentos(listaServicos);
		servicosDataset.addSubDataSet(new SQLDataSet(queryServicosEquipamentos), "dsEquipamentos", "be251id", "be2512servos");

		Query queryServicosDespesas = be2513Dao.getIdmServicosDespesas(listaServicos);
		servicosDataset.addSubDataSet(new SQLDataSet(queryServicosDespesas), "dsDespesas", "be251id", "be2513servos");

		Query queryServicosExecutores = be2514Dao.getIdmServicosExecutores(listaServicos);
		servicosDataset.addSubDataSet(new SQLDataSet(queryServicosExecutores), "dsExecutores", "be251id", "be2514servos");

		Query queryServicosHorasImprodutivas = be2515Dao.getIdmServicosHorasImprodutivas(listaServicos);
		// Unproductive hours also carry millisecond start and end values, so they need an editable
		// dataset with added date and time columns before being attached.
		EditableDataSet horasImprodutivasDataSet = new EditableDataSet(queryServicosHorasImprodutivas);
		horasImprodutivasDataSet.adicionaColuna("dataIni");
		horasImprodutivasDataSet.adicionaColuna("horaIni");
		horasImprodutivasDataSet.adicionaColuna("dataFim");
		horasImprodutivasDataSet.adicionaColuna("horaFim");
		DataSetIterator ItHorasProd = new DataSetIterator(horasImprodutivasDataSet);
		int linhaHoras = 0;
		while (ItHorasProd.next()) {
			
			Long dataEHoraIniMilissegundos = ItHorasProd.getLong("be2515ini");
			Calendar calendar = new GregorianCalendar();
			if (dataEHoraIniMilissegundos!=null) {
				calendar.setTimeInMillis(dataEHoraIniMilissegundos.longValue());
				horasImprodutivasDataSet.addValorColunaExtra(linhaHoras, "dataIni", calendar.getTime());
				horasImprodutivasDataSet.addValorColunaExtra(linhaHoras, "horaIni", calendar.getTime());
			}
			
			Long dataEHoraFimMilissegundos = ItHorasProd.getLong("be2515fim");
			if (dataEHoraFimMilissegundos!=null) {
				calendar.setTimeInMillis(dataEHoraFimMilissegundos.longValue());
				horasImprodutivasDataSet.addValorColunaExtra(linhaHoras, "dataFim", calendar.getTime());
				horasImprodutivasDataSet.addValorColunaExtra(linhaHoras, "horaFim", calendar.getTime());
			}

			linhaHoras++;
		}

		servicosDataset.addSubDataSet(horasImprodutivasDataSet, "dsHorasImprod", "be251id", "be2515servos");

		// Approvals hang directly off the orders, linked by be25id to be252os.
		Query queryAprovacoes = be252Dao.getIdmAprovacoes(listaOS);
		idmosDataset.addSubDataSet(new SQLDataSet(queryAprovacoes), "dsAprovacoes", "be25id", "be252os");

		// The canonical parent directory of the main report plus a trailing separator. Subreport
		// files are expected in the same folder as the file at caminho.
		parametros.put("SUBREPORT_DIR", arquivo.getAbsoluteFile().getParentFile().getCanonicalPath()+File.separator);

		// Only the order dataset is passed to the fill, and services and approvals are reached
		// through the subdatasets attached above.
		return ReportUtils.fillReport(report, parametros, new MultitecDataSource(idmosDataset, getControleThread()));
	}

}
