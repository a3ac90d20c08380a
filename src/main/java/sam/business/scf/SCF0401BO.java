/*
 * Assigns a portador (Ab02), an operação (Ab19) or both, together with a transaction date, to one
 * or more Da02 documents in a single transaction. The single-document overload wraps the document
 * in a list and delegates to the list version. A null portador or operação leaves that field
 * unchanged, but at least one of the two must be given. Every document gets the date and a
 * last-change stamp before salvarEspecificoBODocumento saves it.
 */
package sam.business.scf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import cadastro.Ab02;
import cadastro.Ab19;
import sam.vo.scf.Da02;

public class SCF0401BO extends ProcessoMultitec {
	private Da02DAO da02dao = RootDAO.factory.getDa02DAO();

	public void alterarPortadoresOperacoes(Da02 documento, Ab02 portador, Ab19 operacao, Date data)
	        throws ThreadCanceladaException, Exception, ValidacaoException {
		List<Da02> documentos = new ArrayList<Da02>();
		documentos.add(documento);
		this.alterarPortadoresOperacoes(documentos, portador, operacao, data);
	}

	public void alterarPortadoresOperacoes(List<Da02> documentos, Ab02 portador, Ab19 operacao, Date data)
	        throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction t = null;
		try {
			// All validation happens before the transaction opens.
			if ((documentos == null) || (documentos.size() == 0)) {
				throw new ValidacaoException("Nenhum documento financeiro foi informado.");
			}

			if (data == null) {
				throw new ValidacaoException("A data da transação não foi informada.");
			} else if ((portador == null) && (operacao == null)) {
				throw new ValidacaoException("Necessário informar ao menos uma operação ou um portador.");
			}

			t = super.openTransaction();
			t.beginTransaction();

			super.setMensagem("Alterando documentos");

			for (Da02 doc : documentos) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				if (portador != null) {
					doc.setAb02(portador);
				}

				if (operacao != null) {
					doc.setAb19(operacao);
				}

				// The date and change stamp are written even when only one of portador or operação
				// changed.
				doc.setDa02dtportoper(data);
				doc.setDa02du(MetodosDiversos.getDataUsrUltimaAlteracao());

				da02dao.salvarEspecificoBODocumento(doc);
			}
			// One commit covers every document; an error or cancellation on any document rolls
			// back the whole list.
			RootDAO.commit(t);
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}
}
