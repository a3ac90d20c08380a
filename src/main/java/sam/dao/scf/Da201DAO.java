/*
 * Reads Da201 entries, each tied to a Da20 movement through da201movim, and blocks the generic
 * save, saveOrUpdate and update so that writes go through updateEspecificoEmissaoCheque. Each
 * query method opens a session, builds a query string, binds named parameters and closes the
 * session in finally. Most of them join Da20 and append its getWherePadrao filter, and all but
 * getDadosLctoIDM rewrap failures as BancoDadosException. findNextNumLctoByMovim and
 * findNextAgrupamentoByMovim number new entries per movement as MAX plus one, while
 * getDadosLctoIDM hands back a prepared Query rather than results.
 */
package sam.dao.scf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da201DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.scf.Da20;
import sam.vo.scf.Da201;

public class Da201DAO extends Da201DAOBase {

	/**
	 * Overridden together with saveOrUpdate and update so that any generic persistence call on
	 * this DAO fails with UnsupportedOperationException, whose message points callers to the
	 * business object.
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
	 * The one write path left open: it reaches the base saveOrUpdate through super, bypassing the
	 * blocking override above, and accepts only a Da201 rather than any EntidadeMultitec.
	 */
	public void updateEspecificoEmissaoCheque(Da201 obj) throws Exception {
		super.saveOrUpdate(obj);
	}
	

	/**
	 * Returns the next entry number within one movement as the highest da201lct plus one. Example:
	 * entries numbered 1, 2 and 5 give 6; a movement with no entries makes MAX return null, so the
	 * result is 1.
	 */
	public Integer findNextNumLctoByMovim(Long idDa20)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			Query consulta=session.createQuery("SELECT MAX(da201lct) FROM Da201 WHERE da201movim = :idDa20 ");
			consulta.setParametro("idDa20", idDa20);
			Integer lct=(Integer)consulta.getUniqueResult(MultiSQLType.INTEGER);
			
			return lct==null ? 1 :lct+1;
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar o próximo número do lançamento do movimento financeiro - Da201.",e);
		}finally{
			this.closeSession(session);
		}
	}

	/**
	 * Same MAX plus one scheme applied to the grouping column da201agrup: a highest group of 3
	 * gives 4, and no rows gives 1. The error message is shared with findNextNumLctoByMovim.
	 */
	public Integer findNextAgrupamentoByMovim(Long idDa20)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			Query consulta=session.createQuery("SELECT MAX(da201agrup) FROM Da201 WHERE da201movim = :idDa20 ");
			consulta.setParametro("idDa20", idDa20);
			Integer lct=(Integer)consulta.getUniqueResult(MultiSQLType.INTEGER);
			
			return lct==null ? 1 :lct+1;
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar o próximo número do lançamento do movimento financeiro - Da201.",e);
		}finally{
			this.closeSession(session);
		}
	}

	/**
	 * Da10 is an inner join, so entries whose da201ctac matches no Da10 row are left out. The Da02
	 * chain is left-joined, so entries without a document still appear with null document and
	 * entity fields.
	 */
	public ListResultSet findDadosLctoByMovimento(Long idDa20)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder hql=new StringBuilder();
			hql.append("SELECT da201id, da201dc, da201liquidoq, da10codigo, da10nome, ab15codigo, ab15nome, da02num, da02serie, da02parcela, aa80na");
			hql.append(" FROM Da201");
			hql.append(" INNER JOIN Da20 ON da20id = da201movim");
			hql.append(" INNER JOIN Da10 ON da10id = da201ctac");
			hql.append(" LEFT JOIN Da02 ON da02id = da201docum");
			hql.append(" LEFT JOIN Ab15 ON ab15id = da02tipo");
			hql.append(" LEFT JOIN Ab80 ON ab80id = da02ent");
			hql.append(" LEFT JOIN Aa80 ON aa80id = ab80ent");
			// The standard filter is keyed to Da20 and joined with AND because the movement
			// condition already opened the WHERE.
			hql.append(" WHERE da201movim = :idDa20 ").append(getWherePadrao("AND", Da20.class));
			// Ordering by number, installment and series keeps the installments of one document
			// together; da201lct breaks ties in entry order.
			hql.append(" ORDER BY da02num, da02parcela, da02serie, da02quita, da201lct");
			
			Query consulta=session.createQuery(hql.toString());
			consulta.setParametro("idDa20", idDa20);
			return consulta.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar dados dos lançamentos por movimento - Da20.",e);
		}finally{
			this.closeSession(session);
		}
	}
	
	/**
	 * Same columns, joins and ordering as findDadosLctoByMovimento, narrowed to one current
	 * account through da201ctac.
	 */
	public ListResultSet findLctosByMovimentoAndCtaCor(Long idDa20, Long idDa10)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder hql=new StringBuilder();
			hql.append("SELECT da201id, da201dc, da201liquidoq, da10codigo, da10nome, ab15codigo, ab15nome, da02num, da02serie, da02parcela, aa80na");
			hql.append(" FROM Da201");
			hql.append(" INNER JOIN Da20 ON da20id = da201movim");
			hql.append(" INNER JOIN Da10 ON da10id = da201ctac");
			hql.append(" LEFT JOIN Da02 ON da02id = da201docum");
			hql.append(" LEFT JOIN Ab15 ON ab15id = da02tipo");
			hql.append(" LEFT JOIN Ab80 ON ab80id = da02ent");
			hql.append(" LEFT JOIN Aa80 ON aa80id = ab80ent");
			hql.append(" WHERE da201movim = :da20id AND da201ctac = :da10id ").append(getWherePadrao("AND", Da20.class));
			hql.append(" ORDER BY da02num, da02parcela, da02serie, da02quita, da201lct");
			
			Query consulta=session.createQuery(hql.toString());
			consulta.setParametro("da20id", idDa20);
			consulta.setParametro("da10id", idDa10);
			return consulta.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar dados dos lançamentos por movimento e conta corrente - Da20.",e);
		}finally{
			this.closeSession(session);
		}
	}

	/**
	 * Sums da201liquidoq over entries tied to advance idDa40 through da201adiant, in one
	 * direction, leaving out entry idDaLctoMovim itself so its own amount is not part of the
	 * total.
	 */
	public Decimal somarAdiantamentos(Long idDa40, Long idDaLctoMovim, boolean entrada)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder hql=new StringBuilder();
			hql.append("SELECT SUM(da201liquidoq) FROM Da201");
			hql.append(" INNER JOIN Da20 ON da20id = da201movim");
			hql.append(" WHERE da201id <> :da201id AND da201dc = :dc AND da201adiant = :da40id ").append(getWherePadrao("AND", Da20.class));
			
			Query consulta=session.createQuery(hql.toString());
			// entrada true is matched as da201dc 0 and false as 1.
			consulta.setParametro("dc", entrada ? 0 : 1);
			consulta.setParametro("da201id", idDaLctoMovim);
			consulta.setParametro("da40id", idDa40);
			return (Decimal)consulta.getUniqueResult(MultiSQLType.DECIMAL);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao somar adiantamentos.",e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	
	/**
	 * Loads whole entities ordered by account code first, so entries of one account come out
	 * together, then by document; Ab15 and Aa80 are not joined here.
	 */
	public List<Da201> findLctosByMovimentoOrderCta(Long idDa20)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder consulta=new StringBuilder();
			consulta.append("SELECT *");
			consulta.append(" FROM Da201");
			consulta.append(" INNER JOIN Da20 ON da20id = da201movim");
			consulta.append(" INNER JOIN Da10 ON da10id = da201ctac");
			consulta.append(" LEFT JOIN Da02 ON da02id = da201docum");
			consulta.append(" LEFT JOIN Ab80 ON ab80id = da02ent");
			consulta.append(" WHERE da201movim = :idDa20 ").append(getWherePadrao("AND", Da20.class));
			consulta.append(" ORDER BY da10codigo, da02num, da02parcela, da02serie, da02quita");

			Query query=session.createQuery(consulta.toString());
			query.setParametro("idDa20", idDa20);
			return query.getList(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar os lançamentos do movimento - Da201.",e);
		}finally{
			this.closeSession(session);
		}
	}

	/**
	 * Returns entries of one movement and account whose da201agrup lies in the inclusive range
	 * agrupI to agrupF, ordered by group so each group's rows are contiguous. Example: agrupI 2
	 * and agrupF 4 return groups 2, 3 and 4.
	 */
	public ListResultSet findLctoByMovimAndCtaCOrderAgrupAndLct(Long idDa20, Long idDa10, Integer agrupI, Integer agrupF)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder sql=new StringBuilder();
			sql.append("SELECT da201id, da201liquidoq, da201agrup, da201nominal, da02num, aa80na");
			sql.append(" FROM Da201");
			sql.append(" INNER JOIN Da20 ON da20id = da201movim");
			sql.append(" LEFT JOIN Da02 ON da02id = da201docum");
			sql.append(" LEFT JOIN Ab80 ON ab80id = da02ent");
			sql.append(" LEFT JOIN Aa80 ON aa80id = ab80ent");
			sql.append(" WHERE da201movim = :idDa20");
			sql.append(" AND da201ctac = :idDa10");
			sql.append(" AND da201agrup BETWEEN :agrupI AND :agrupF ").append(getWherePadrao("AND", Da20.class));
			sql.append(" ORDER BY da201agrup, da02num, da02parcela, da02serie, da02quita");
			
			Query consulta=session.createQuery(sql.toString());
			consulta.setParametro("idDa20", idDa20);
			consulta.setParametro("idDa10", idDa10);
			consulta.setParametro("agrupI", agrupI);
			consulta.setParametro("agrupF", agrupF);
			return consulta.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar lançamentos por movimento e conta corrente - Da20.",e);
		}finally{
			this.closeSession(session);
		}
	}

	/**
	 * Da02 is an inner join here, so entries without a document are excluded and da02ent must
	 * equal idAb80. The two FETCH joins load the da2011s children and their da20111s children
	 * together with each entry.
	 */
	public List<Da201> findLctosByMovimAndCCorAndEntAndRecOrPag(Long idDa20, Long idDa10, Long idAb80, boolean recebimento)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder sql=new StringBuilder();
			sql.append("SELECT *");
			sql.append(" FROM Da201");
			sql.append(" INNER JOIN Da20 ON da20id = da201movim");
			sql.append(" INNER JOIN Da02 ON da02id = da201docum");
			sql.append(" LEFT JOIN Ab15 ON ab15id = da02tipo");
			sql.append(" LEFT JOIN Ab80 ON ab80id = da02ent");
			sql.append(" LEFT JOIN FETCH da201.da2011s da2011");
			sql.append(" LEFT JOIN FETCH da2011.da20111s da20111");
			sql.append(" WHERE da201movim = :idDa20");
			sql.append(" AND da201dc = :recOrPag");
			sql.append(" AND da201ctac = :idDa10");
			sql.append(" AND da02ent = :idAb80 ").append(getWherePadrao("AND", Da20.class));
			sql.append(" ORDER BY da02num, da02parcela, da02serie, da02quita");
			
			Query consulta=session.createQuery(sql.toString());
			consulta.setParametro("idDa20", idDa20);
			consulta.setParametro("idDa10", idDa10);
			consulta.setParametro("idAb80", idAb80);
			// recebimento true selects da201dc 0 and false selects 1, the same mapping
			// somarAdiantamentos uses for entrada.
			consulta.setParametro("recOrPag", recebimento ? 0 : 1);
			return consulta.getList(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar os lançamentos do movimento - Da201.",e);
		}finally{
			this.closeSession(session);
		}
	}
	
	/**
	 * setMaxResults(1) returns a single name when the document sits in several movements; with no
	 * ORDER BY, which one comes back is left to the database.
	 */
	public String findNomeMovimentoByIdDocFinanceiro(Long idDa02)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder sql=new StringBuilder();
			sql.append("SELECT da20nome");
			sql.append(" FROM Da201");
			sql.append(" INNER JOIN Da20 ON da20id = da201movim");
			sql.append(" WHERE da201docum = :idDa02 ").append(this.getWherePadrao("AND", Da20.class));
			
			Query consulta=session.createQuery(sql.toString());
			consulta.setParametro("idDa02", idDa02);
			consulta.setMaxResults(1);
			return (String)consulta.getUniqueResult(MultiSQLType.STRING);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar um movimento a partir do id do documento financeiro - Da201.",e);
		}finally{
			this.closeSession(session);
		}
	}
	
	/**
	 * GROUP BY returns each name once, even when the document appears in several entries of one
	 * movement; two movements sharing a name also collapse into one.
	 */
	public List<String> findMovimentosQueContemDocFinanceiro(Long idDa02)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder sql=new StringBuilder();
			sql.append("SELECT da20nome");
			sql.append(" FROM Da201");
			sql.append(" INNER JOIN Da20 ON da20id = da201movim");
			sql.append(" INNER JOIN Da02 ON da02id = da201docum");
			sql.append(" WHERE da201docum = :da02id ").append(getWherePadrao("AND", Da20.class));
			sql.append(" GROUP BY da20nome");
			
			Query consulta=session.createQuery(sql.toString());
			consulta.setParametro("da02id", idDa02);

			return consulta.getList(MultiSQLType.STRING);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar movimentos que contêm o documento financeiro.",e);
		}finally{
			this.closeSession(session);
		}
	}
	
	
	/**
	 * Covers one Da201 id with entry, movement, document, entity, company, advance and unit
	 * columns. The query is parameterised but not run here, so the caller executes it. Nothing is
	 * caught, so errors are not wrapped, and getWherePadrao is not applied.
	 */
	public Query getDadosLctoIDM(Long idDa201) throws BancoDadosException{
		Session session=null;
		try{
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT da201.*, da20.*, da02.*, ab80.*, aa80.*, ab15.*, aa65.*, da40.*, ab36.*,");
			// Aa60, Aa601 and Aa62 are each joined twice under separate aliases, one chain from
			// the entity's Aa80 and one from the company's Aa65; the _ent and _emp column aliases
			// keep the two address sets apart.
			sql.append(" aa60emp.aa60uf as aa60uf_emp, aa601emp.aa601nome as aa601nome_emp, aa62emp.aa62cep as aa62cep_emp,");
			sql.append(" aa60ent.aa60uf as aa60uf_ent, aa601ent.aa601nome as aa601nome_ent, aa62ent.aa62cep as aa62cep_ent");
			sql.append(" FROM Da201");
			sql.append(" INNER JOIN Da20 ON da20id = da201movim");
			sql.append(" LEFT JOIN Da02 ON da02id = da201docum");
			sql.append(" LEFT JOIN Ab36 ON ab36id = da02un");
			sql.append(" LEFT JOIN Ab15 ON ab15id = da02tipo");
			sql.append(" LEFT JOIN Ab80 ON ab80id = da02ent");
			sql.append(" LEFT JOIN Aa80 ON aa80id = ab80ent");
			sql.append(" LEFT JOIN Aa601 aa601ent ON aa601ent.aa601id = aa80municipio");
			sql.append(" LEFT JOIN Aa60 aa60ent ON aa60ent.aa60id = aa601ent.aa601uf");
			sql.append(" LEFT JOIN Aa62 aa62ent ON aa62ent.aa62id = aa80cep");
			// Inner join, so an entry whose movement has no matching Aa65 row yields no result;
			// the address joins after it are left joins.
			sql.append(" INNER JOIN Aa65 ON aa65id = da20empresa");
			sql.append(" LEFT JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio");
			sql.append(" LEFT JOIN Aa60 aa60emp ON aa60emp.aa60id = aa601emp.aa601uf");
			sql.append(" LEFT JOIN Aa62 aa62emp ON aa62emp.aa62id = aa65cep");
			sql.append(" LEFT JOIN Da40 ON da40id = da02adiant");
			sql.append(" WHERE da201id = :da201id ");
			Query query = session.createQuery(sql.toString());
			query.setParametro("da201id", idDa201);
			return query;
		}finally {
			closeSession(session);
		}
	}
}
