/*
 * Reads Da20 movements and blocks the generic save, saveOrUpdate and update, leaving
 * salvarEspecificoBOMovimentoFinanceiro as the write path through the base class. The finders open
 * a session, append the getWherePadrao filter and close the session in finally.
 * getLancamentosByMovimento returns an unexecuted Query joining a movement to its entries.
 */
package sam.dao.scf;

import java.util.List;

import sam.dao.scf.base.Da20DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.vo.scf.Da20;

public class Da20DAO extends Da20DAOBase {

	/**
	 * All three generic write overrides throw UnsupportedOperationException, so persisting a Da20
	 * through the common DAO contract fails at run time.
	 */
	@Override
	public void save(EntidadeMultitec object) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Financeiros através deste método utilize o Businnes Object");
	}
	
	@Override
	public void saveOrUpdate(EntidadeMultitec object) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Financeiros através deste método utilize o Businnes Object");
	}
	
	@Override
	public void update(EntidadeMultitec object) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Financeiros através deste método utilize o Businnes Object");
	}

	
	/**
	 * Calls the base saveOrUpdate via super, the only route past the blocking overrides.
	 */
	public void salvarEspecificoBOMovimentoFinanceiro(Da20 obj) throws Exception {
		super.saveOrUpdate(obj);
	}

	/**
	 * Lists movements ordered by name; the standard filter opens the WHERE itself because no other
	 * condition precedes it.
	 */
	public List<Da20> findByEmpresa()throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder sql=new StringBuilder();
			sql.append("SELECT * FROM Da20 ").append(getWherePadrao("WHERE"));
			sql.append(" ORDER BY da20nome");
			
			return session.createQuery(sql.toString()).getList(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar movimentos financeiros na tabela Da20.",e);
		}finally{
			this.closeSession(session);
		}
	}
	
	/**
	 * A movement with this id is returned only if it also passes the standard filter appended with
	 * AND.
	 */
	public Da20 findById(Long da20id)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder sql=new StringBuilder();
			sql.append("SELECT * FROM Da20 WHERE da20id = :idDa20 ").append(this.getWherePadrao("AND"));
			
			Query consulta=session.createQuery(sql.toString());
			consulta.setParametro("idDa20", da20id);
			return (Da20)consulta.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar movimento por id na tabela Da20.",e);
		}finally{
			this.closeSession(session);
		}
	}
	
	/**
	 * Builds, without running, a report query of a movement's entries with account, document type
	 * and entry code. Starting from Da20 with a left join to Da201 means a movement with no
	 * entries still yields one row with null entry columns. The inner join to Aa30 on da20dn drops
	 * the movement if that row is missing. Errors are not wrapped here.
	 */
	public Query getLancamentosByMovimento(Long idDa20) {
		Session session = null;
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT da20nome, da20data, da02num, da02parcela, da02dtvcton, aa30user, da10codigo, da10nome,");
			sql.append(" ab15codigo, ab15na, da201dc, da201valorq, da201jurosq, da201multaq, da201encargosq, da201descontoq,");
			sql.append(" da201liquidoq, da201agrup, da201hist, da201dtpgto, ab49codigo, ab49descr");
			sql.append(" FROM Da20 ");
			sql.append(" INNER JOIN Aa30 ON aa30id = da20dn");
			sql.append(" LEFT JOIN Da201 ON da201movim = da20id");
			sql.append(" LEFT JOIN Da10 ON da10id = da201ctac");
			sql.append(" LEFT JOIN Da02 ON da02id = da201docum");
			sql.append(" LEFT JOIN Ab15 ON ab15id = da02tipo");
			sql.append(" LEFT JOIN Ab49 ON ab49id = da201codlct");
			sql.append(" WHERE da20id = :idDa20 ").append(getWherePadrao("AND", Da20.class));
			sql.append(" ORDER BY da10codigo, da201agrup, ab15codigo, da02num, da02parcela");
			Query consulta = session.createQuery(sql.toString());
			consulta.setParametro("idDa20", idDa20);
			return consulta;
		} finally {
			closeSession(session);
		}
	}
}
