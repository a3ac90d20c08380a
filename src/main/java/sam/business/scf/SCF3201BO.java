/*
 * Rebuilds the set of documents queued in one bank payment movement. gravarMovimentoPagamento
 * refuses a movement whose file was already generated, removes its current integration entries
 * through excluirMovimentoPagamento, then composes one Da022 per MultiMap row and saves each Da02.
 * excluirMovimentoPagamento can also be called on its own; when it is given a holder or an
 * operation, it reassigns them on the documents whose entries it removed.
 */
package sam.business.scf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da022DAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.exception.UniqueConstraintException;
import cadastro.Ab02;
import cadastro.Ab19;
import cadastro.Ab45;
import sam.vo.scf.Da02;
import sam.vo.scf.Da022;

public class SCF3201BO extends ProcessoMultitec {

	private Da02DAO da02Dao;
	private Da022DAO da022Dao;

	public SCF3201BO() {
		da02Dao = RootDAO.factory.getDa02DAO();
		da022Dao = RootDAO.factory.getDa022DAO();
	}

	/**
	 * Grava o movimento de pagamento.
	 * 
	 * @param ab45
	 * @param documentos
	 * @throws ThreadCanceladaException
	 * @throws ValidacaoException
	 * @throws UniqueConstraintException
	 * @throws Exception
	 */
	public void gravarMovimentoPagamento(Integer movimento, Ab45 ab45, MultiMap documentos) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		Da02 da02 = null;
		try {
			tx = super.openTransaction();
			tx.beginTransaction();
			if (this.da022Dao.movimentoJaEnviado(movimento, false)) {
				throw new ValidacaoException("O movimento informado não pode ser alterado pois já foi gerado o arquivo para envio ao banco.");
			}
			// Passing null holder and operation only clears the movement's entries, so the
			// documents keep their current holder and operation before the rows are recomposed.
			this.excluirMovimentoPagamento(ab45.getAb45id(), movimento, null, null);
			Da022 da022 = null;
			for (int i = 0; i < documentos.size(); i++) {
				da02 = (Da02) documentos.getValueAt(i, "da02");
				try {
					// An unsent entry for this document and movement is reused and fully
					// overwritten by comporEntidade; otherwise a new one is composed.
					da022 = da022Dao.findByDoctoAndMovimentoSemDtRemessa(da02.getDa02id(), movimento);
					if (da022 == null) {
						da022 = new Da022();
					}
					// The reader flag becomes an int: null and false give 0, and true gives 1.
					da022.comporEntidade(da02, movimento, ab45, 0, null, 0L, null, documentos.getValorString(i, "historico"), null, null,
							documentos.getValorBoolean(i, "leitor") == null ? 0 : documentos.getValorBoolean(i, "leitor").booleanValue() ? 1 : 0, documentos.getValorString(i, "codBarras"),
							documentos.getValorInteger(i, "fp"), documentos.getValorDate(i, "dtPgto"));

					/**
					 * Seta o número do documento na Caixa Econômica Federal.
					 */
					setarNumDocCEF(ab45, da02);

					// The Da02 is saved for every row, whether or not setarNumDocCEF changed it.
					da02Dao.salvarEspecificoBODocumento(da02);
				} catch (Exception ue) {
					throw ue;
				}
			}
			RootDAO.commit(tx);
		} catch (UniqueConstraintException uce) {
			// A unique-key clash on the constraint named Da022, compared case-insensitively,
			// becomes a validation message; a clash on any other constraint is rethrown unchanged.
			if (uce.getConstraintName().equalsIgnoreCase("Da022")) {
				throw new ValidacaoException("Lançamento de integração bancária já existe.");
			}
			throw uce;
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

	/**
	 * Seta o número do documento na Caixa Econômica Federal.
	 * 
	 * @param ab45
	 * @param da02
	 */
	private void setarNumDocCEF(Ab45 ab45, Da02 da02) {
		// Only layout 135 draws a new number from the DAO; every other layout returns and leaves
		// the document as it was.
		if (!ab45.getAb45layout().equals(135)) {
			return;
		}
		da02.setDa02numcef(da02Dao.findProxNumDocCEF());
	}

	/**
	 * Exclui o movimento de pagamento.
	 * 
	 * @param portador
	 * @param movimento
	 * 
	 * @throws ValidacaoException
	 */
	public void excluirMovimentoPagamento(Long ab45id, Integer movimento, Ab02 portador, Ab19 operacao) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			tx = super.openTransaction();
			tx.beginTransaction();
			if (this.da022Dao.movimentoJaEnviado(movimento, false)) {
				throw new ValidacaoException("O movimento informado não pode ser alterado pois já foi gerado o arquivo para envio ao banco.");
			}
			List<Da022> integracoes = this.da022Dao.findIntegracaoByMovimentoAndBanco(movimento, false);
			// Each document is collected before its entry is deleted, so the holder and operation
			// change below can still reach it.
			List docs = new ArrayList();
			for (Da022 da022 : integracoes) {
				docs.add(da022.getDa02());
				this.da022Dao.delete(da022);
			}

			// The reassignment, dated now, runs only if at least one entry was removed and a
			// holder or an operation was supplied.
			if (docs != null && docs.size() > 0 && (portador != null || operacao != null)) {
				ProcessoMultitec.factory.getSCF0401BO().alterarPortadoresOperacoes(docs, portador, operacao, new Date());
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
