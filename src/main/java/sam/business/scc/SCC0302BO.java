/*
 * Creates one Dc03 entry for every pairing of a representative matched by the criteria with each
 * date key in the supplied map. The value comes from that date's mapped Decimal, and the same
 * history, sdi and campo are used on all entries. All entries are written in one transaction that
 * is committed only after the last save. Any exception, including cancellation or validation,
 * rolls everything back and is rethrown, and the session is closed in every case.
 */
package sam.business.scc;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab80;
import sam.vo.scc.Dc03;

public class SCC0302BO extends ProcessoMultitec
{
	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private Dc03DAO dc03Dao = RootDAO.factory.getDc03DAO();
	
	
	
	@SuppressWarnings("unchecked")
	public void gerarLancamentos(ParametrosWhere criterios, String historico, int sdi, Integer campo, Map<Date,Decimal> datas) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction trans = null;
		
		try
		{
			trans = super.openTransaction();
			trans.beginTransaction();
			
			
			// This check runs after the transaction is opened, so a missing campo goes through the
			// rollback path before the exception reaches the caller.
			if (campo == null)
				throw new ValidacaoException( "O campo de valor não foi informado." );
			
			
			super.setMensagem("Gerando lançamentos.");
			
			for (Ab80 rep : ab80Dao.findRepresentantes(criterios))
			{
				
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				
				for (Iterator<Date> it = datas.keySet().iterator(); it.hasNext();)
				{
					
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					
					Date data = it.next();
					
					// The entry number is looked up for each representative and date pair because,
					// together with the representative and the date, it forms the entry key.
					Integer lct = dc03Dao.findProxNumLcto(rep.getAb80id(), data);
					
					Dc03 l = new Dc03();
	
					l.setDc03lct		(lct);							// chave
					l.setAb80			(rep);							// chave
					l.setDc03data		(data);							// chave
					l.setDc03dtcalc		(null);
					l.setDc03hist		(historico);
					l.setDc03sdi		(sdi);
					l.setDc03valor		(datas.get(l.getDc03data()));
					l.setDc03campo		(campo);
					l.setAa65			(super.getVariaveisDoSistema().getEmpresaCentralizadora(l.getNomeEmpCentralizadora()));
					l.setDc03du			(MetodosDiversos.getDataUsrUltimaAlteracao());
					l.setDc03origem		(0);
					l.setDc03nv			(super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					
					dc03Dao.saveOrUpdate(l); 			
				}
				
			}
			
			RootDAO.commit(trans);
		}
		catch (Exception e)
		{
			RootDAO.rollback(trans);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(trans);
		}
		
	}

}
