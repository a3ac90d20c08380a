/*
 * Data access for Eb07 rows, which are the parents of Eb071 rows through eb071lote. Generic save,
 * update and delete are overridden to throw; salvarEspecificoBOLoteContabil and
 * deleteLoteEspecificoDoLiberaLote reach the base class with super. The finders list lotes by id,
 * name and date, load one lote with its Eb071 and Eb0711 children, and build a report query
 * joining lotes to their entries and accounts. Every finder but findByUniqueKeySemDn appends
 * getWherePadrao, and that one appends getWhereEmpresa instead. Each method opens a session per
 * call and closes it in finally.
 */
package sam.dao.sgc;

import java.util.List;

import sam.dao.sgc.base.Eb07DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb07;

public class Eb07DAO extends Eb07DAOBase {

    public Eb07DAO() {
	super();
    }

    /**
     * Blocking the generic deletes and saves routes every write of Eb07 through the two named
     * methods below.
     */
    @Override
    public void delete(Long id) {
	throw new UnsupportedOperationException("Não é permitido excluir Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    @Override
    public void delete(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido excluir Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    @Override
    public void save(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    @Override
    public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    @Override
    public void update(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    /**
     * Salva o lote através do VO
     * @param lote - Eb07
     * @throws Exception
     */
    public void salvarEspecificoBOLoteContabil(Eb07 lote) throws Exception{
	// super bypasses the throwing override to run the base saveOrUpdate.
	super.saveOrUpdate(lote);
    }

    /**
     * Deleta o lote através do VO
     * @param lote - Eb07
     * @throws Exception
     */
    public void deleteLoteEspecificoDoLiberaLote(Eb07 lote) throws Exception{
	// super bypasses the throwing override to run the base delete for this entity.
	super.delete(lote);
    }

    /**
     * Retorna o id, o nome e a data dos lotes
     * @return ListResultSet
     * @throws BancoDadosException
     */
    public ListResultSet findByLoteComDn() throws BancoDadosException{
	Session session = null;
	try{
	    session = openSession();
	    // getWherePadrao receives "WHERE" because this query has no condition of its own. Unlike
	    // findByEmpresa, the rows come back unordered.
	    Query query = session.createQuery("SELECT eb07id, eb07lote, eb07data FROM Eb07 " + this.getWherePadrao("WHERE"));
	    return query.getListResultSet();
	}catch (Exception e){
	    throw new BancoDadosException("Erro ao localizar lotes de lançamentos na tabela Eb07.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Retorna o VO {@link Eb07} de uma chave primária
     * @param id - Long
     * @return Eb07
     * @throws BancoDadosException
     */
    public Eb07 findById(Long id) throws BancoDadosException{
	Session session = null;
	try{
	    session = openSession();
	    // One query loads the lote, its Eb071 entries, their Eb0711 children and the Aa30 row.
	    // Because the join on aa30 is inner, a lote without that row is not found. Entries and
	    // children use left joins, so a lote without them still loads.
	    Query query = session.createQuery("SELECT * FROM Eb07 eb07 LEFT JOIN FETCH eb07.eb071s eb071 LEFT JOIN FETCH eb071.eb0711s eb0711 INNER JOIN FETCH eb07.aa30 aa30 WHERE eb07.eb07id = :idLote "
			    + this.getWherePadrao("AND"));
	    query.setParametro("idLote", id);
	    return (Eb07) query.getUniqueResult(MultiSQLType.ENTIDADE);
	}catch (Exception e){
	    throw new BancoDadosException("Erro ao localizar lote de lançamentos da tabela Eb07.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Retorna id e nome do lote
     * @return ListResultSet
     * @throws BancoDadosException
     */
    public ListResultSet findLotesAndIdsByConsAndEmpresa() throws BancoDadosException{
		Session session = null;
		try{
		    session = openSession();
		    // Keeps only lotes with eb07cons equal to 1, ordered by date.
		    return session.createQuery("SELECT eb07id, eb07lote, eb07data FROM Eb07 WHERE eb07cons = 1 "+ this.getWherePadrao("AND") + " ORDER BY eb07data").getListResultSet();
		}catch (Exception e){
		    throw new BancoDadosException("Erro ao localizar nome e id de lotes.",e);
		}finally{
		    closeSession(session);
		}
    }
    
    /**
     * Retorna o nome e o id de lotes, ordenados pela data
     * @return ListResultSet
     * @throws BancoDadosException
     */
    public ListResultSet findByEmpresa() throws BancoDadosException{
	Session session = null;
	try{
	    session = openSession();
	    return session.createQuery("SELECT eb07id, eb07lote, eb07data FROM Eb07 " + this.getWherePadrao("WHERE") + " ORDER BY eb07data").getListResultSet();
	}catch (Exception e){
	    throw new BancoDadosException("Erro ao localizar lotes de lançamentos na tabela Eb07.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Localiza lotes pelo lote contendo a string passada
     * @param nome - String
     * @return ListResultSet
     * @throws BancoDadosException
     */
    public ListResultSet findByEmpresaAndNome(String nome) throws BancoDadosException{
	// A null name returns null rather than a result set, so callers must check for null.
	if(nome == null){
	    return null;
	}

	Session session = null;
	try{
	    session = openSession();
	    Query query = session.createQuery("SELECT eb07id, eb07lote, eb07data "
	                                    + "FROM Eb07 WHERE UPPER(eb07lote) LIKE :nome " + this.getWherePadrao("AND") + " ORDER BY eb07data");
	    // The only LIKE wildcards are those the caller puts in nome: "ABC" matches a lote named
	    // abc in any case, while "%ABC%" matches any lote containing it.
	    query.setParametro("nome", nome.toUpperCase());

	    return query.getListResultSet();
	}catch (Exception e){
	    throw new BancoDadosException("Erro ao localizar lotes por nome.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Retorna uma lista de lotes recebendo como parâmetro uma lista de chaves primárias
     * @param ids - Long[]
     * @return List<Eb07>
     * @throws BancoDadosException
     */
    @SuppressWarnings("unchecked")
    public List<Eb07> findByIds(Long[] ids) throws BancoDadosException{
	Session session = null;
	try{
	    session = openSession();
	    // The whole array binds to the IN list; the extra getWherePadrao condition can drop some
	    // of the requested ids.
	    Query query = session.createQuery("SELECT * FROM Eb07 WHERE eb07id IN (:idsLote) " + this.getWherePadrao("AND"));
	    query.setParametro("idsLote", ids);
	    return query.getList(MultiSQLType.ENTIDADE);
	}catch (Exception e){
	    throw new BancoDadosException("Erro ao localizar lotes da tabela Eb07.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Retorna um VO Eb07 de uma chave única
     * @param lote - String
     * @return Eb07
     * @throws BancoDadosException
     */
    public Eb07 findByUniqueKeySemDn(String lote) throws BancoDadosException{
	// A null key returns null without opening a session.
	if(lote == null){
	    return null;
	}
	Session session = null;
	try{
	    session = openSession();
	    // The comparison is case-insensitive against the upper-cased argument, and getUniqueResult
	    // expects at most one matching row.
	    Query query = session.createQuery("SELECT * FROM Eb07 WHERE UPPER(eb07lote) = :lote " + this.getWhereEmpresa("AND"));
	    query.setParametro("lote", lote == null ? null : lote.toUpperCase());

	    return (Eb07) query.getUniqueResult(MultiSQLType.ENTIDADE);
	}catch (Exception e){
	    throw new BancoDadosException("Erro ao localizar chave primária da tabela Eb07 sem dono de registro.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Retorna um Query com os lotes e lançamentos procurados
     * @param ids Long[]
     * @return Query
     */
    public Query getLotesAndLctos(Long[] ids) {
	// Returns the query unexecuted, with the ids bound. LEFT JOINs keep a lote with no entries as
	// one row whose entry fields are null, and keep entries whose accounts, Ab24 or Aa30 are
	// missing. Ab21 is joined twice, under ab21deb and ab21cred, so the debit and credit account
	// columns come out under distinct aliases. Rows are ordered by lote name and then eb071lct.
	// There is no catch, so exceptions propagate unwrapped.
	Session session = null;
	try{
	    session = openSession();
	    Query query = session.createQuery("SELECT "
		                            + "eb07lote, eb07data, eb07valor,"
		                            + " eb071id, eb071lct, eb071data, eb071valor, eb071historico,"
		                            + "ab21deb.ab21codigo as ab21codDeb, ab21deb.ab21nome as ab21nomeDeb, ab21deb.ab21reduzido as ab21reduzidoDeb,"
		                            + " ab21cred.ab21codigo as ab21codCred, ab21cred.ab21nome as ab21nomeCred, ab21cred.ab21reduzido as ab21reduzidoCred,"
		                            + " ab24codigo, aa30user "
		                            + "FROM Eb07 "
		                            + "LEFT JOIN Eb071 ON eb071lote = eb07id "
		                            + "LEFT JOIN Ab21 ab21deb ON ab21deb.ab21id = eb071ctadeb "
		                            + "LEFT JOIN Ab21 ab21cred ON ab21cred.ab21id = eb071ctacred "
		                            + "LEFT JOIN Ab24 ON ab24id = eb071lcp "
		                            + "LEFT JOIN Aa30 ON aa30id = eb07dn "
		                            + "WHERE eb07id in (:idsEb07) " + this.getWherePadrao("AND", Eb07.class)
		                            + " ORDER BY eb07lote, eb071lct");

	    query.setParametro("idsEb07", ids);

	    return query;
	}finally{
	    closeSession(session);
	}
    }
}
