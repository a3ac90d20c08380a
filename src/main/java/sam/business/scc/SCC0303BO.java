/*
 * Writes one Dc03 entry per key of a MultiKeyMap, all for a single date. Each entry's value,
 * representative, history and Dc09 settings (sdi and campo) are read from the map columns "valor",
 * "rep", "historico" and "dc09". Keys are processed in sorted order and zero values are skipped. A
 * local map tracks entry numbers per representative, so several keys for the same representative
 * on that date get consecutive numbers. Everything is saved in one transaction; any exception
 * rolls it back and is rethrown, and the session is always closed.
 */
package sam.business.scc;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab80;
import sam.vo.scc.Dc03;
import sam.vo.scc.Dc09;

public class SCC0303BO extends ProcessoMultitec
{

	private Dc03DAO dc03Dao = RootDAO.factory.getDc03DAO();
	
	
	public void gerarLancamentos(Date data, MultiKeyMap map) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction trans = null;
		try
		{
			if (data == null)
				throw new ValidacaoException( "Necessário informar a data dos lançamentos." );
			if (map == null || map.size() == 0)
				throw new ValidacaoException( "Necessário informar dados para ao menos um lançamento." );
			
			trans = super.openTransaction();
			trans.beginTransaction();
			
			super.setMensagem("Gerando lançamentos.");
			
			Map<Object, Integer> proxLct = new HashMap<Object, Integer>();
			
			TreeSet<Object> ordenado = new TreeSet<Object>();
			// A TreeSet orders the keys by their natural ordering, which makes the numbering order
			// repeatable. The keys must therefore be mutually Comparable, or addAll throws
			// ClassCastException.
			ordenado.addAll(map.keySet());
			
			for (Object chave : ordenado)
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				
				Decimal valor = map.getValorDecimal(chave, "valor");
				
				// A zero value produces no entry and does not advance the representative's
				// counter, so the numbers that are assigned stay consecutive.
				if (valor.equals(0.0))
					continue;
				
				Ab80 rep = (Ab80) map.getValueAt(chave, "rep");
				
				// The next free number is read only once per representative. After that the
				// representative's own counter advances, because entries saved earlier in this
				// transaction may not be counted by the lookup. For example, if the lookup returns 5,
				// that representative's keys get 5, 6, 7.
				Integer lct = proxLct.get(rep.getAb80id());
				if (lct == null)
					lct = dc03Dao.findProxNumLcto(rep.getAb80id(), data);
				
				Dc09 d09 = (Dc09) map.getValueAt(chave, "dc09");
				
				Dc03 l = new Dc03();
	
				l.setDc03lct		(lct);							// chave
				l.setAb80			(rep);							// chave
				l.setDc03data		(data);							// chave
				l.setDc03dtcalc		(null);
				l.setDc03hist		(map.getValorString(chave, "historico"));
				l.setDc03sdi		(d09.getDc09sdi());
				l.setDc03valor		(valor);
				l.setDc03campo		(d09.getDc09campo());
				l.setAa65			(super.getVariaveisDoSistema().getEmpresaCentralizadora(l.getNomeEmpCentralizadora()));
				l.setDc03du			(MetodosDiversos.getDataUsrUltimaAlteracao());
				l.setDc03origem		(0);
				l.setDc03nv			(super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
				
				dc03Dao.saveOrUpdate(l);
				
				proxLct.put(rep.getAb80id(), lct + 1);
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
