/*
 * Links every base event to every composition event by adding an Ab932 row with the given cv to
 * the base event and saving it, skipping pairs that are already linked. All links are written in
 * one transaction that is rolled back on a failure. Two bases and three composition events yield
 * at most six new links.
 */
package sam.business.cgs;

import java.util.List;
import java.util.Set;

import sam.dao.cgs.Ab932DAO;
import sam.dao.cgs.Ab93DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab93;
import cadastro.Ab932;

public class CGS5004P1BO 
	extends
	ProcessoMultitec{
	
	private Ab93DAO ab93dao;
	private Ab932DAO ab932dao;
	
	public CGS5004P1BO () {
		this.ab93dao = RootDAO.factory.getAb93DAO();
		this.ab932dao = RootDAO.factory.getAb932DAO();
	}
	
	public void gravarComposicaoEve(Set<Ab93> baseList, List<Ab93> composicaoList, int cv) throws ThreadCanceladaException, Exception, ValidacaoException {		
		
		Transaction trans = null;		
		try{
			super.setMensagem("Gravando composição de eventos.");
			trans = super.openTransaction();
			trans.beginTransaction();	
						
			
			for(Ab93 eveBase : baseList){
				if (super.isCancelado()) throw new ThreadCanceladaException();
				for(Ab93 eveComp : composicaoList){
					if (super.isCancelado()) throw new ThreadCanceladaException();
					
					// An existing link for this base/composition pair is left as it is, and its cv
					// is not changed.
					if(ab932dao.findByUniqueKey(eveBase.getAb93id(),eveComp.getAb93id())!= null)					
						continue;					
					
					Ab932 rubricaRegra = new Ab932();
					rubricaRegra.setAb93ByAb932eve(eveBase);
					rubricaRegra.setAb93ByAb932evecomp(eveComp);
					rubricaRegra.setAb932cv(cv);
					eveBase.addToAb932s(rubricaRegra);
					ab93dao.saveOrUpdate(eveBase);
				}
			}
							
			RootDAO.commit(trans);											
			
		}
		catch(Exception e){
			RootDAO.rollback(trans);
			throw e;
		}
		finally{
			RootDAO.closeSession(trans);
		}
		
	}
}
