/*
 * Prints cheques and then records their issue in the treasury. getDadosIDM turns the treasury rows
 * into one report row per cheque, merging rows of the same grouping code. It also fills the
 * caller's listNumCheques with the cheque number assigned to each Da2012. alterarTesouraria takes
 * such a map in one transaction: it stores the treasury data, rebuilds accounting where required,
 * saves the movement and writes the cheque numbers into the launch histories.
 */
package sam.business.scf;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.business.kernel.IdmBO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da2012DAO;
import sam.dao.scf.Da201DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.ListResultSet;
import sam.vo.scf.Da20;
import sam.vo.scf.Da201;
import sam.vo.scf.Da2012;
import sam.vo.scf.Da2013;

public class SCF0201L2BO extends ProcessoMultitec {

	Da201DAO da201DAO;
	Da2012DAO da2012DAO;

	public SCF0201L2BO() {
		da201DAO = RootDAO.factory.getDa201DAO();
		da2012DAO = RootDAO.factory.getDa2012DAO();
	}

	public JasperPrint getDadosIDM(String path, boolean usarDataFormatacao, Date dataFormatacao, Date dataEmissao, Long ab65id, Long da01id, Long da2012id,
			Integer numCheque, Map<Da2012, Integer> listNumCheques) throws Exception {

		ListResultSet dados = da2012DAO.getDadosIdmCheque(ab65id, da01id, da2012id);

		MultiMap arrayDados = new MultiMap("aa65municipio, da2012valor, da201nominal, da2012dtvcto, da2012dtemis");

		Integer grupoAnterior = 0;
		// posCheque starts one below numCheque because each new cheque pre-increments it.
		Integer posCheque = numCheque - 1;
		for (int pos = 0; pos < dados.size(); pos++) {

			// Grouping code 0 means a cheque of its own. A row whose code equals the previous
			// row's code is added into the last cheque and reuses its number, and any other code
			// opens a new cheque. Example with numCheque 10 and codes 0, 5, 5, 7: cheques 10, 11,
			// 11, 12, with the two code-5 values summed. Rows of one group merge only when they
			// come in sequence.
			if (dados.getInteger(pos, "da201agrup").equals(0)) {
				arrayDados.addRow(dados.getString(pos, "aa65municipio"), dados.getDecimal(pos, "da2012valor"), dados.getString(pos, "da201nominal"),
						(usarDataFormatacao ? dataFormatacao : dados.getDate(pos, "da2012dtvcto")), dataEmissao);
				listNumCheques.put(da2012DAO.findByIdJoinDa201(dados.getLong(pos, "da2012id")), ++posCheque);
			} else if (grupoAnterior.equals(dados.getInteger(pos, "da201agrup"))) {

				arrayDados.setValueAt(dados.getDecimal(pos, "da2012valor").sum(arrayDados.getValorDecimal(arrayDados.size() - 1, "da2012valor")), arrayDados.size() - 1,
						"da2012valor");

				listNumCheques.put(da2012DAO.findByIdJoinDa201(dados.getLong(pos, "da2012id")), posCheque);
			} else {
				arrayDados.addRow(dados.getString(pos, "aa65municipio"), dados.getDecimal(pos, "da2012valor"), dados.getString(pos, "da201nominal"),
						(usarDataFormatacao ? dataFormatacao : dados.getDate(pos, "da2012dtvcto")), dataEmissao);
				listNumCheques.put(da2012DAO.findByIdJoinDa201(dados.getLong(pos, "da2012id")), ++posCheque);
			}
			grupoAnterior = dados.getInteger(pos, "da201agrup");
		}

		IdmBO idmBO = factory.getIdmBO();

		JasperReport report = (JasperReport) JRLoader.loadObject(new File(path));

		MultiMapDataSet mmds = new MultiMapDataSet(arrayDados);

		// The IDM service adjusts the special fields of the loaded template against the data set
		// before filling.
		idmBO.configuraCamposEspeciais(report, mmds);

		JasperPrint fillReport = JasperFillManager.fillReport(report, new HashMap(), new MultitecDataSource(mmds, super.getControleThread()));

		return fillReport;
	}

	public void alterarTesouraria(Da20 da20, Map<Da2012, Integer> listIndRegDa2012, Date dataPagamento, boolean observacao, Date dataEmissao,
			String aa30nomeusr, String da2012s, String da2012motivdev, Date da2012dtvctodeb, int da2012avisdeb) throws ThreadCanceladaException, Exception,
			ValidacaoException {
		Transaction tx = null;
		try {
			tx = super.openTransaction();
			tx.beginTransaction();
			super.setMensagem("Compondo dados para emissão do cheque");
			da2012DAO.incluirDadosDaTesuraria(listIndRegDa2012, dataPagamento, observacao, dataEmissao, aa30nomeusr, da2012s, da2012motivdev);

			Da20BO da20BO = factory.getDa20BO();
			for (Da2012 da2012 : listIndRegDa2012.keySet()) {
				Da201 da201 = da2012.getDa201();
				// Launches whose code has contab 3 get their accounting entries cleared and
				// rebuilt before the movement is saved.
				if (da201.getAb49().getAb49contab().equals(3)) {
					da201.getDa2013s().clear();
					da20BO.dadosContabilidade(da201, 3, null);
				}
			}
			da20BO.gravarMovimentoFinanceiro(da20, false);
			Map<Da201, String> stringNumCheques = new HashMap<Da201, String>();
			for (Da2012 da2012 : listIndRegDa2012.keySet()) {

				Integer numCheque = listIndRegDa2012.get(da2012);
				Da201 da201 = da2012.getDa201();
				// A cheque number of 0 is skipped. Other numbers are appended per launch, each
				// followed by a space, so 11 and 12 give "11 12 ".
				if (numCheque != 0) {
					String numerosCheque = stringNumCheques.get(da201);
					stringNumCheques.put(da201, numerosCheque == null ? numCheque + " " : (numerosCheque + numCheque + " "));
				}
			}

			for (Da201 da201 : stringNumCheques.keySet()) {

				// The $7 placeholder in the launch history and in each of its accounting histories
				// becomes the cheque number list, and any result over 2000 characters is cut to
				// 2000.
				String da201Hist = da201.getDa201hist().replace("$7", stringNumCheques.get(da201));

				da201.setDa201hist(da201Hist.length() > 2000 ? da201Hist.substring(0, 2000) : da201Hist);

				for (Da2013 da2013 : da201.getDa2013s()) {

					String da2013Hist = da2013.getDa2013hist().replace("$7", stringNumCheques.get(da201));

					da2013.setDa2013hist(da2013Hist.length() > 2000 ? da2013Hist.substring(0, 2000) : da2013Hist);

				}
				da201DAO.updateEspecificoEmissaoCheque(da201);
			}

			RootDAO.commit(tx);

		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

}
