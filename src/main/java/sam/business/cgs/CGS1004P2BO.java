/*
 * Replaces, in one transaction, an old activity id with a new one in Ab731 lines and an old
 * resource id with a new one in Ab732 lines, over the processes selected by paramWhere. Each DAO
 * update returns a count of changed rows. If both counts are zero a ValidacaoException is thrown.
 * Because that throw is inside the try, the transaction is rolled back before the exception
 * propagates. The session is closed in every case.
 */
package sam.business.cgs;

import sam.dao.cgs.Ab731DAO;
import sam.dao.cgs.Ab732DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import cadastro.Ab71;
import cadastro.Ab72;

public class CGS1004P2BO extends ProcessoMultitec {
	
	private Ab731DAO procedimentoLinha1Dao = RootDAO.factory.getAb731DAO();
	private Ab732DAO procedimentoLinha2Dao = RootDAO.factory.getAb732DAO();

	public void trocaAtividadesAndRecursos(ParametrosWhere paramWhere, Ab71 atividadeAntiga, Ab71 atividadeNova, Ab72 recursoAntigo, Ab72 recursoNovo) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction t = null;
		int totItemAtividade = 0;
		int totItemRecurso = 0;
		try{
			t = this.openTransaction();
			t.beginTransaction();
			
			// Any of the four entity arguments may be null. Its id is then passed as null instead
			// of being dereferenced.
			totItemAtividade = this.procedimentoLinha1Dao.updateTrocaAtividadeByProcesso(paramWhere, atividadeAntiga != null ? atividadeAntiga.getAb71id() : null, atividadeNova != null ? atividadeNova.getAb71id() : null);	
			totItemRecurso = this.procedimentoLinha2Dao.updateTrocaRecursoByProcesso(paramWhere, recursoAntigo != null ? recursoAntigo.getAb72id() : null, recursoNovo != null ? recursoNovo.getAb72id() : null);	
			
			// For example, counts of 0 and 3 still commit, and only 0 and 0 reject.
			if(totItemAtividade == 0 && totItemRecurso == 0)
				throw new ValidacaoException("Não houve troca de atividades nem de recursos em nunhum processo devido aos parâmetros informados.");
			RootDAO.commit(t);
		}catch(Exception e){
			RootDAO.rollback(t);
			throw e;
		}finally{
			RootDAO.closeSession(t);
		}
	}

}
