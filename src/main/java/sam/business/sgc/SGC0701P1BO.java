/*
 * Posts a list of spreadsheet items as entries of one lot inside a single transaction. For each
 * item it builds an entry from the item's spreadsheet, account pair and history text, and adds the
 * item's value to the lot total. It then saves the lot once and stamps every item with the lot's
 * number and date. A cancellation or any error rolls back all of it.
 */
package sam.business.sgc;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb061DAO;
import sam.dao.sgc.Eb071DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab24;
import sam.vo.sgc.Eb06;
import sam.vo.sgc.Eb061;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;

public class SGC0701P1BO extends ProcessoMultitec {
	
	private Eb061DAO eb061Dao = RootDAO.factory.getEb061DAO();
	private Eb071DAO eb071Dao = RootDAO.factory.getEb071DAO();
	
	public void contabilizarPlanilha(Eb07 eb07, List<Eb061> eb061s, Date ultDataEncExerAnterior) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction session = null;
		
		try {
			session = super.openTransaction();
			session.beginTransaction();
			
			Eb07BO eb07bo = ProcessoMultitec.factory.getEb07BO();
			
			// Entry numbers start at the next free number in the lot and rise by one per item:
			// next number 5 with three items gives 5, 6 and 7.
			int proxNumLanc = eb071Dao.findProxNumLctoByLote(eb07.getEb07id());

			for (Eb061 eb061: eb061s) {
				
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				
				
				Eb06 eb06 = eb061.getEb06();
				Ab24 ab24 = eb06.getAb24();
				Ab21 ab21Cred = ab24.getAb21ByAb24ctacred();
				Ab21 ab21Deb = ab24.getAb21ByAb24ctadeb();
				Ab23 ab23 = ab24.getAb23();


				// History type is 2 when the credit account's Ab21icc is 1, otherwise 1 when the
				// debit account's is 1, otherwise 0; the credit check wins when both are 1.
				int tipoHistorico = 0;

				if (ab21Cred.getAb21icc().intValue() == 1) {
					tipoHistorico = 2;
				} else
				if (ab21Deb.getAb21icc().intValue() == 1) {
					tipoHistorico = 1;
				}

				// Ab24's own history text is used, falling back to Ab23's redaction only when it
				// is null.
				String historico = MetodosDiversos.montarHistorico(
						ab24.getAb24hist() == null ? ab23.getAb23redacao() : ab24.getAb24hist(),
						eb06.getEb06docnome(),
						eb06.getEb06docnum(),
						eb06.getEb06docser(),
						eb06.getEb06docdata(),
						eb06.getEb06docemit(),
						eb06.getEb06docobs(),
						null,null,null);

				new Eb071().comporEntidade(eb07, proxNumLanc, ab24, ultDataEncExerAnterior, ab21Deb, ab21Cred, tipoHistorico, eb061.getEb061valor(), historico, ab24.getAb24ci(), eb06.getAb80(),
												   eb06.getEb06docnome(), eb06.getEb06docnum(), eb06.getEb06docser(), eb06.getEb06docdata(), eb06.getEb06docemit(), eb06.getEb06docobs());
				// The lot total grows by each item's value, so it ends as its starting value plus
				// the sum of all items.
				eb07.setEb07valor(eb07.getEb07valor().sum(eb061.getEb061valor()));
				
				// Ab22 is copied onto both accounts only when the spreadsheet has one; otherwise
				// the accounts keep their current value.
				if (eb061.getEb06().getAb22() != null) {
					ab21Deb.setAb22(eb061.getEb06().getAb22());
					ab21Cred.setAb22(eb061.getEb06().getAb22());
				}

				proxNumLanc++;
			}
			
            // The lot is saved after the loop, once its total and entries are complete. Items are
            // stamped afterwards with the lot number and date as eb07 holds them at that point.
            eb07bo.gravarLoteContabil(eb07, true);
            
            for (Eb061 eb061: eb061s) {
            	eb061.setEb061lote(eb07.getEb07lote());
            	eb061.setEb061data(eb07.getEb07data());
            	
            	eb061Dao.saveOrUpdate(eb061);
            }
            	
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
