/*
 * Records a correction letter (Ea0128) for a document inside one transaction. gravarCartaCorrecao
 * validates the text and document state, numbers the letter after the last approved sequence,
 * attaches it through Ea012 to the document and saves the document, committing on success or
 * rolling back otherwise.
 */
package sam.business.srf;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea0128DAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0128;

public class SRF0212BO extends ProcessoMultitec {

	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	private Ea0128DAO ea0128Dao = RootDAO.factory.getEa0128DAO();

	public void gravarCartaCorrecao(Ea01 documento, String textoCorrecao) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;

		try {

			// The transaction is opened before validation, so every failure goes through the
			// rollback and session close below.
			transaction = super.openTransaction();
			transaction.beginTransaction();

			if (textoCorrecao == null || textoCorrecao.trim().length() == 0) {
				throw new ValidacaoException("Necessário informar o texto de correção.");
			}

			if (ea0128Dao.existeCartaCorrecaoAEnviarOrEnviadaSemRetorno(documento.getEa01id())) {
				throw new ValidacaoException("Já existe carta de correção a enviar ou aguardando retorno para o documento informado.");
			}

			if (documento.getEa01validnfe().intValue() == 0) {
				throw new ValidacaoException("A NFe correspondente a carta de correção ainda não foi enviada ao SEFAZ.");
			}

			super.setMensagem("Gravando carta de correção.");

			Ea012 ea012 = ea012Dao.findByUniqueKey(documento.getEa01id());

			// The new letter takes the next number. For example, if the last approved sequence is
			// 2, the new letter is numbered 3.
			Integer ultimaSequencia = ea0128Dao.findUltimaSequenciaAprovada(documento.getEa01id());

			Ea0128 carta = new Ea0128();
			carta.setEa012(ea012);
			carta.setEa0128status(0);
			carta.setEa0128seq(ultimaSequencia.intValue() + 1);
			carta.setEa0128correcao(textoCorrecao);

			// The letter is linked only through the object graph (Ea01 to Ea012 to Ea0128) and
			// persisted by saving the document. The lock-date check runs first, so a failure
			// leaves nothing saved.
			ea012.addToEa0128s(carta);

			documento.addToEa012s(ea012);

			ProcessoMultitec.factory.getEa01BO().validarDataBloqueioDocumentoANDSLF(documento);
			ea01Dao.saveOrUpdate(documento);

			RootDAO.commit(transaction);

		} catch (Exception e) {

			// The exception is rethrown after rollback, and the finally block closes the session
			// on both paths.
			RootDAO.rollback(transaction);
			throw e;

		} finally {

			RootDAO.closeSession(transaction);
		}

	}

}
