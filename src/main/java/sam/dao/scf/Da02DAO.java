/*
 * Reads and maintains Da02 rows by building SQL text at run time and running it through the
 * Session and Query types of sam.orm. Almost every method follows one pattern. It opens a Session
 * and assembles the statement from fixed text, from optional fragments chosen by int or boolean
 * codes, and from ParametrosWhere filters spliced in with getWhere. It then binds the named
 * parameters, reads entities, scalars or a ListResultSet, wraps any failure in BancoDadosException
 * and closes the session in finally. Boolean receive/pay flags map to da02rp 0 when true and 1
 * when false. The generic save, update and delete entry points throw, so writes go through the two
 * base-class pass-through methods or through the bulk UPDATE and INSERT statements further down.
 * Several get methods return a bound Query without running it, and insertDadosLivro fills a
 * caller-named table that getDocumentosDiario reads back.
 */
package sam.dao.scf;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.types.exception.NonUniqueObject;
import sam.util.Custom;
import sam.vo.scf.Da02;
import sam.types.ListResultSet;
import sam.vo.scc.Dc04;
import java.util.Calendar;
import java.util.GregorianCalendar;
import sam.vo.srf.Ea01;
import java.util.HashSet;
import sam.vo.scf.Da40;

/**
 * DAO - Tabela dos Títulos
 * 
 */
public class Da02DAO extends Da02DAOBase {

    /**
     * The generic persistence entry points of the base DAO are closed off here. save,
     * saveOrUpdate, update and both delete overloads throw UnsupportedOperationException before
     * touching any data, so a caller that reaches Da02 rows through the generic API fails at run
     * time. Writes have to use salvarEspecificoBODocumento or
     * deleteEspecificoParaExclusaoDocumento, which call the base-class versions directly through
     * super.
     */
    @Override
    public void save(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Documentos através deste método utilize o Businnes Object");
    }

    /**
     * This is blocked in the same way as save. salvarEspecificoBODocumento calls
     * super.saveOrUpdate and never reaches this override, so the throw here does not affect that
     * path.
     */
    @Override
    public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Documentos através deste método utilize o Businnes Object");
    }

    /**
     * update throws in the same way. No partial work is done before the exception, so nothing
     * needs rolling back when it fires.
     */
    @Override
    public void update(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Documentos através deste método utilize o Businnes Object");
    }

    /**
     * Deleting by id is refused outright. There is no lookup-then-delete fallback here; callers
     * holding only an id must load the entity first and pass it to
     * deleteEspecificoParaExclusaoDocumento.
     */
    @Override
    public void delete(Long id) {
	throw new UnsupportedOperationException("Não é permitido excluir Documentos Financeiros através deste método utilize o Businnes Object");
    }

    /**
     * The entity overload is refused too, so both delete signatures of the base class are
     * unreachable through this DAO's public API.
     */
    @Override
    public void delete(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido excluir Documentos Financeiros através deste método utilize o Businnes Object");
    }

    /**
     * Calls the base-class delete(EntidadeMultitec) through super, which skips the throwing
     * override declared just above. Any exception from the base implementation propagates
     * unchanged, because there is no try block here.
     */
    public void deleteEspecificoParaExclusaoDocumento(Da02 documento) throws Exception {
	super.delete(documento);
    }

    @Custom(projeto = "Baby Roger")
    public void salvarEspecificoBODocumento(Da02 documento) throws Exception {
	super.saveOrUpdate(documento);
    }

    /**
     * Looks up the single row that matches the full six-field key: entity, type, number, parcela,
     * serie and quita. A null entity, type, number or quita returns null before any session is
     * opened. parcela and serie may be null, and are then matched against the string "0". Both
     * text fields are compared through UPPER on each side, so "a" and "A" match.
     */
    @Override
    public Da02 findByUniqueKey(Long entidadeId, Long tipoId, Integer num, String parcela, String serie, Integer quita) {
	if (entidadeId == null)
	    return null;
	else if (tipoId == null)
	    return null;
	else if (num == null)
	    return null;
	else if (quita == null)
	    return null;

	Session session = null;
	try {
	    session = this.openSession();
	    Query query = session.createQuery("Select * From Da02 Where " +
		    " da02ent = :P0 AND da02tipo = :P1 AND da02num = :P2 " +
		    "AND UPPER(da02parcela) = UPPER(:P3) AND UPPER(da02serie) = UPPER(:P4) AND da02quita = :P5 " + this.getWhereEmpresa("AND"));

	    // The query is flagged cacheable, as are the other key-based finders in this class. The
	    // statement text is the same for every call, and only the bound values change between
	    // lookups.
	    query.setCacheableQuery(true);
	    query.setParametro("P0", entidadeId);
	    query.setParametro("P1", tipoId);
	    query.setParametro("P2", num);
	    // A null parcela is bound as "0" rather than as NULL. Under SQL rules UPPER(column) =
	    // UPPER(NULL) is never true, so without this substitution a lookup with a null parcela
	    // could never match a row. The next line applies the same substitution to serie.
	    query.setParametro("P3", parcela == null ? "0" : parcela);
	    query.setParametro("P4", serie == null ? "0" : serie);
	    query.setParametro("P5", quita);

	    // MultiSQLType.ENTIDADE asks the query layer for a mapped entity rather than a scalar.
	    // This is the same mode every entity finder in this class uses, and the result is cast
	    // straight to Da02.
	    return (Da02) query.getUniqueResult(MultiSQLType.ENTIDADE);
	} catch (final Exception e) {
	    // Any exception from opening the session, preparing the text or reading the result is
	    // wrapped in BancoDadosException, with the Da02 class name in the message. If the query
	    // layer raises NonUniqueObject here, the general handler catches and wraps it, unlike the
	    // two rp-specific finders below, which rethrow it unchanged.
	    throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + Da02.class.getSimpleName(), e);
	} finally {
	    // The static RootDAO.closeSession is used here, while several other methods call the
	    // inherited closeSession. Both run in finally, so the call is reached on success, on a
	    // null result and on every exception path.
	    RootDAO.closeSession(session);
	}
    }

    /**
     * Busca título por ID.
     * 
     * @param id
     * @return
     * @throws BancoDadosException
     */
    @SuppressWarnings("deprecation")
    public Da02 findById(Long id) throws BancoDadosException {
	Session session = null;
	try {
	    session = this.openSession();
	    // The two LEFT JOIN FETCH clauses bring in the da021s collection and, for each of its
	    // rows, da0211s, in the same statement. Because both joins are LEFT, a Da02 with no child
	    // rows is still found. The filter comes from getWherePadrao, where findByUniqueKey uses
	    // getWhereEmpresa.
	    Query query = session.createQuery("SELECT * FROM " + Da02.class.getSimpleName() + " da02 " + "LEFT JOIN FETCH da02.da021s da021 " + "LEFT JOIN FETCH da021.da0211s da0211 " + "WHERE da02.da02id = :da02id " + this.getWherePadrao("AND"));
	    query.setParametro("da02id", id);
	    return (Da02) query.getUniqueResult(MultiSQLType.ENTIDADE);
	} catch (final Exception e) {
	    throw new BancoDadosException("Erro ao localizar documento - " + Da02.class.getSimpleName() + ".", e);
	} finally {
	    this.closeSession(session);
	}
    }

    public Decimal findValorById(Long id) throws BancoDadosException {
	Session session = null;
	try {
	    session = this.openSession();
	    // Only the da02valor column is read, as a Decimal, for the given id. No getWherePadrao or
	    // getWhereEmpresa fragment is appended, so the id alone selects the row.
	    Query query = session.createQuery("SELECT da02valor FROM " + Da02.class.getSimpleName() + " WHERE da02id = :da02id ");
	    query.setParametro("da02id", id);
	    return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
	} catch (final Exception e) {
	    throw new BancoDadosException("Erro ao localizar documento - " + Da02.class.getSimpleName() + ".", e);
	} finally {
	    this.closeSession(session);
	}
    }

    /**
     * Busca pelo número documento a receber.
     * 
     * @param num {@link Integer}.
     * @param parcela {@link String}.
     * @param serie {@link String}.
     * @param quita {@link Integer}.
     * 
     * @return
     */
    public Da02 findByDocReceberByNumSerParcQuita(Integer num, String parcela, String serie, Integer quita) {
	// Returns null without touching the database when num or quita is null; parcela and serie may
	// be null. Unlike findByUniqueKey, neither entity nor type is part of the filter. The row is
	// identified only by the fixed da02rp = 0 and the number, parcela, serie and quita fields.
	if (num == null)
	    return null;
	else if (quita == null)
	    return null;

	Session session = null;
	try {
	    session = this.openSession();
	    // da02rp is written as the literal 0 in the statement text;
	    // findByDocPagarByNumSerParcQuita runs the same statement with 1. Every receive/pay flag
	    // elsewhere in this class maps the receiving side to 0, so this pairing matches the method
	    // names.
	    Query query = session.createQuery("SELECT * FROM "+ Da02.class.getSimpleName() +" WHERE da02rp = 0 AND da02num = :num "
		    + "AND UPPER(da02parcela) = UPPER(:parcela) AND UPPER(da02serie) = UPPER(:serie) AND da02quita = :quita "+ this.getWhereEmpresa("AND"));
	    query.setCacheableQuery(true);
	    query.setParametro("num", num);
	    // As in findByUniqueKey, null parcela and serie are bound as "0", so the UPPER comparisons
	    // still have a non-null value to compare with.
	    query.setParametro("parcela", parcela==null?"0":parcela);
	    query.setParametro("serie", serie==null?"0":serie);
	    query.setParametro("quita", quita);

	    return (Da02) query.getUniqueResult(MultiSQLType.ENTIDADE);
	}  catch (final NonUniqueObject naoUnico) {
	    throw naoUnico;
	} catch (final Exception e) {
	    throw new BancoDadosException("Erro ao localizar documento a receber por número, parcela, série e quita - " + Da02.class.getSimpleName() + ".", e);
	} finally {
	    RootDAO.closeSession(session);
	}
    }

    /**
     * Busca pelo número documento a pagar.
     * 
     * @param num {@link Integer}.
     * @param parcela {@link String}.
     * @param serie {@link String}.
     * @param quita {@link Integer}.
     * 
     * @return
     */
    public Da02 findByDocPagarByNumSerParcQuita(Integer num, String parcela, String serie, Integer quita) {
	// Same guard as the receiving variant: a null num or quita returns null with no query. The
	// session is never opened on that path, so the finally block below is not reached either.
	if (num == null)
	    return null;
	else if (quita == null)
	    return null;

	Session session = null;
	try {
	    session = this.openSession();
	    // This is the same statement as findByDocReceberByNumSerParcQuita except for the literal
	    // da02rp = 1. Any change to one of the two should normally be mirrored in the other.
	    Query query = session.createQuery("SELECT * FROM "+ Da02.class.getSimpleName() +" WHERE da02rp = 1 AND da02num = :num "
		    + "AND UPPER(da02parcela) = UPPER(:parcela) AND UPPER(da02serie) = UPPER(:serie) AND da02quita = :quita "+ this.getWhereEmpresa("AND"));
	    query.setCacheableQuery(true);
	    query.setParametro("num", num);
	    query.setParametro("parcela", parcela==null?"0":parcela);
	    query.setParametro("serie", serie==null?"0":serie);
	    query.setParametro("quita", quita);

	    return (Da02) query.getUniqueResult(MultiSQLType.ENTIDADE);
	}  catch (final NonUniqueObject naoUnico) {
	    throw naoUnico;
	} catch (final Exception e) {
	    throw new BancoDadosException("Erro ao localizar documento a receber por número, parcela, série e quita - " + Da02.class.getSimpleName() + ".", e);
	} finally {
	    RootDAO.closeSession(session);
	}
    }

    /**
     * Finds one document by number, parcela, serie and type. The receber flag picks da02rp 0 when
     * true and 1 when false. A null num or tipoId returns null early. quita is not part of the
     * filter, so rows that differ only in quita all match these conditions.
     */
    public Da02 findByDocByNumSerParcTipo(Integer num, String parcela, String serie, Long tipoId, boolean receber) {
	if (num == null)
	    return null;
	if (tipoId == null)
	    return null;

	Session session = null;
	try {
	    session = this.openSession();
	    Query query = session.createQuery("SELECT * FROM "+ Da02.class.getSimpleName() +" WHERE da02num = :num "
		    + "AND UPPER(da02parcela) = UPPER(:parcela) AND UPPER(da02serie) = UPPER(:serie) "
		    + "AND da02tipo = :da02tipo AND da02rp = :rp "+ this.getWhereEmpresa("AND"));

	    query.setCacheableQuery(true);
	    query.setParametro("num", num);
	    query.setParametro("parcela", parcela==null?"0":parcela);
	    query.setParametro("serie", serie==null?"0":serie);
	    query.setParametro("da02tipo", tipoId);
	    // true binds 0 and false binds 1, the convention used by every boolean receive/pay flag in
	    // this class.
	    query.setParametro("rp", receber ? 0 : 1);

	    return (Da02) query.getUniqueResult(MultiSQLType.ENTIDADE);
	} catch (final Exception e) {
	    throw new BancoDadosException("Erro ao localizar documento a receber por número, parcela, série e quita - " + Da02.class.getSimpleName() + ".", e);
	} finally {
	    RootDAO.closeSession(session);
	}
    }

    /**
     * Busca o próximo número para lançamento de um novo documento.
     * 
     * @param tipoId {@link Long}.
     * 
     * @return
     * @throws BancoDadosException
     */
    @SuppressWarnings("deprecation")
    public Integer findProxNumLctoByTipoDoc(final Long tipoId) throws BancoDadosException {
	Session session = null;
	try {
	    session = this.openSession();
	    // Takes MAX(da02num) for the type and adds one. If the type has no rows, MAX yields NULL
	    // and the method returns 1. For example, if the highest number stored for the type is 57,
	    // the result is 58. findProximoNumeroByTipoDoc further down does the same calculation with
	    // the class-aware getWherePadrao overload.
	    Query query = session.createQuery("SELECT MAX(da02num) FROM " + Da02.class.getSimpleName() + " WHERE da02tipo = :idAb15 " + this.getWherePadrao("AND"));
	    query.setParametro("idAb15", tipoId);
	    final Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
	    return uniqueResult == null ? 1 : uniqueResult + 1;
	} catch (final Exception e) {
	    throw new BancoDadosException("Erro ao localizar o próximo número do documento - " + Da02.class.getSimpleName() + ".", e);
	} finally {
	    this.closeSession(session);
	}
    }

    /**
     * Busca o próximo número para lançamento de um novo documento da CEF.
     * 
     * @return
     * @throws BancoDadosException
     */
    @SuppressWarnings("deprecation")
    public Integer findProxNumDocCEF() throws BancoDadosException {
	Session session = null;
	try {
	    session = this.openSession();
	    // getWhereEmpresa is given WHERE as its connector because it is the only condition in the
	    // statement. The method returns the highest da02numcef among the remaining rows plus one,
	    // or 1 when there are none; with 120 as the current highest it returns 121.
	    Query query = session.createQuery("SELECT MAX(da02numcef) FROM " + Da02.class.getSimpleName() + " " + this.getWhereEmpresa("WHERE"));
	    final Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
	    return uniqueResult == null ? 1 : uniqueResult + 1;
	} catch (final Exception e) {
	    throw new BancoDadosException("Erro ao localizar o próximo número do documento para CEF - " + Da02.class.getSimpleName() + ".", e);
	} finally {
	    this.closeSession(session);
	}
    }

    /**
     * Busca documento pelo número CEF.
     * 
     * @param numCef {@link Integer}
     * @return
     */
    public Da02 findByNumCEF(final Integer numCef) {
	Session session = null;
	try {
	    session = this.openSession();
	    Query query = session.createQuery("SELECT * FROM "+ Da02.class.getSimpleName() +" WHERE da02numcef = :numCEF " + this.getWhereEmpresa("AND"));
	    query.setParametro("numCEF", numCef);
	    // setMaxResults(1) limits the read to a single row before getUniqueResult runs. There is
	    // no ORDER BY, so when several rows share the number, which one comes back is left to the
	    // database.
	    query.setMaxResults(1);
	    return (Da02) query.getUniqueResult(MultiSQLType.ENTIDADE);
	} catch (final Exception e) {
	    throw new BancoDadosException("Erro ao localizar registro pelo número CEF - " + Da02.class.getSimpleName(), e);
	} finally {
	    RootDAO.closeSession(session);
	}
    }

    /**
     * Verifica se tendo os campos da chave única já existe o título de previsão passado por parâmetro.
     * 
     * @param entidadeId {@link Long}.
     * @param tipoId {@link Long}.
     * @param num {@link Integer}.
     * @param parcela {@link String}.
     * @param serie {@link String}.
     * @param quita {@link Integer}.
     * @return
     */
    public Da02 findByPrevisao(Long entidadeId, Long tipoId, Integer num, String parcela, String serie, Integer quita) {
	// Uses the same six-field key and null guards as findByUniqueKey, plus the fixed condition
	// da02prev = 1. A row with the same key but da02prev other than 1 therefore gives null here,
	// even though findByUniqueKey would find it.
	if (entidadeId == null)
	    return null;
	else if (tipoId == null)
	    return null;
	else if (num == null)
	    return null;
	else if (quita == null)
	    return null;

	Session session = null;
	try {
	    session = this.openSession();
	    Query query = session.createQuery("SELECT * FROM "+ Da02.class.getSimpleName() +" WHERE " +
		    "da02ent = :P0 AND da02tipo = :P1 AND da02num = :P2 " +
		    "AND UPPER(da02parcela) = UPPER(:P3) AND UPPER(da02serie) = UPPER(:P4) AND da02quita = :P5 AND da02prev = 1 " + this.getWhereEmpresa("AND"));

	    // The lookup is marked cacheable like the other key finders. The statement text is
	    // constant apart from the company fragment, and the bindings below mirror those of
	    // findByUniqueKey one for one.
	    query.setCacheableQuery(true);
	    query.setParametro("P0", entidadeId);
	    query.setParametro("P1", tipoId);
	    query.setParametro("P2", num);
	    query.setParametro("P3", parcela == null ? "0" : parcela);
	    query.setParametro("P4", serie == null ? "0" : serie);
	    query.setParametro("P5", quita);

	    return (Da02) query.getUniqueResult(MultiSQLType.ENTIDADE);
	} catch (final Exception e) {
	    throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + Da02.class.getSimpleName(), e);
	} finally {
	    RootDAO.closeSession(session);
	}
    }

    /**
     * Lists the rows with quita 0 for the given entity, type and serie, sorted by number and then
     * parcela. A num above zero adds da02num to the filter; zero or a negative value leaves it out
     * and returns every number of that serie. num is unboxed in the comparison, so it has to be
     * non-null.
     */
    public List<Da02> findParcelasDoc(Long entidadeId, Long tipoId, Integer num, String serie) {
	Session session = null;
	try {
	    session = this.openSession();
	    // The statement text and the binding below test the same condition, num > 0, so the
	    // :da02num placeholder is present exactly when it is bound.
	    final String filtroNum = num > 0 ? "da02num = :da02num AND " : "";
	    Query query = session.createQuery("SELECT * FROM "+ Da02.class.getSimpleName() +" WHERE " +
		    "da02ent = :ab80id AND da02tipo = :ab15id AND " +
		    filtroNum +
		    "UPPER(da02serie) = UPPER(:da02serie) AND da02quita = :da02quita "+ this.getWhereEmpresa("AND")+
		    " ORDER BY da02num, da02parcela");
	    query.setParametro("ab80id", entidadeId);
	    query.setParametro("ab15id", tipoId);
	    if (num > 0)
		query.setParametro("da02num", num);
	    // A null serie becomes "0" and is compared through UPPER, matching the lookup rules of the
	    // single-row finders above.
	    query.setParametro("da02serie", serie == null? "0" : serie);
	    // quita is always bound to 0 here. The method has no parameter for it, so parcelas of
	    // other quitas are never listed.
	    query.setParametro("da02quita", 0);
	    return query.getList(MultiSQLType.ENTIDADE);
	} catch (final Exception e) {
	    throw new BancoDadosException("Erro ao localizar parcelas de documentos a receber - "+ Da02.class.getSimpleName() +".", e);
	} finally {
	    RootDAO.closeSession(session);
	}
    }

    /**
     * 
     * @param rp
     * @param whereEntidade
     * @param vctoInicial
     * @param vctoFinal
     * @param vctoRec
     * @param prev - Se preenchido irá filtrar os documentos previsão 
     * @param whereTipo
     * @param wherePortador
     * @param whereOper
     * @param numInicial
     * @param numFinal
     * @param whereUnidade
     * @param dtEmisIni
     * @param dtEmisFin
     * @return
     * @throws BancoDadosException
     */
    public List<Da02> findByEntVctoPrevisaoRecOrPagTipoDocPortOper(final int rp, final ParametrosWhere whereEntidade, final Date vctoInicial,
	    final Date vctoFinal, final boolean vctoRec, final int prev, final ParametrosWhere whereTipo, final ParametrosWhere wherePortador, final ParametrosWhere whereOper,
	    final Integer numInicial, final Integer numFinal, final ParametrosWhere whereUnidade, final Date dtEmisIni, final Date dtEmisFin)
		    throws BancoDadosException {
	// rp picks the side of the ledger. 0 gives da02rp = 0, 2 adds no condition so both sides
	// appear, and any other value, 1 included, falls through to da02rp = 1 because only 2 and 0
	// are tested explicitly. For example, rp 5 behaves exactly like rp 1.
	final String tipoRp = rp == 2 ? "" : rp == 0 ? " AND da02rp = 0 " : " AND da02rp = 1 ";
	// prev 0 keeps rows with da02prev = 0 and prev 1 keeps da02prev = 1. Any other value adds no
	// da02prev condition, so both kinds of row are returned together.
	final String prevFiltro = prev == 0 ? " AND da02prev = 0 " : prev == 1 ? " AND da02prev = 1 " : "";
	
	// vctoRec chooses whether the due-date range applies to da02dtvctor or to da02dtvcton. Both
	// texts use the same two placeholders, so the bindings below do not depend on the choice.
	final String vctoFiltro = vctoRec ? 
		"da02dtvctor BETWEEN :vctoInicial AND :vctoFinal " : 
		"da02dtvcton BETWEEN :vctoInicial AND :vctoFinal ";
	Session session = null;
	try {
	    session = this.openSession();
	    // Only Ab80 is INNER joined, so a document is dropped when its entity row is missing; the
	    // tipo, portador, operacao and unidade lookups are LEFT joins and may be absent. Besides
	    // the caller's ranges, every row must have quita 0 and da02pgtoautoriz equal to the value
	    // bound to :pgto.
	    Query query = session.createQuery(
		    "SELECT * FROM Da02 " +
			"INNER JOIN Ab80 ON ab80id = da02ent " +
			"LEFT JOIN Ab15 ON ab15id = da02tipo " +
			"LEFT JOIN Ab02 ON ab02id = da02port " +
			"LEFT JOIN Ab19 ON ab19id = da02oper " +
			"LEFT JOIN Ab36 ON ab36id = da02un " +
			"WHERE da02quita = 0 AND " +
			"da02pgtoautoriz = :pgto AND " +
			"da02num BETWEEN :numInicial AND :numFinal AND " +
			"da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND " +
			vctoFiltro +
			tipoRp +
			prevFiltro +
			whereTipo.getWhere("AND")+
			wherePortador.getWhere("AND")+
			whereOper.getWhere("AND")+
			whereEntidade.getWhere("AND")+
			whereUnidade.getWhere("AND")+
			this.getWherePadrao("AND", Da02.class) +
			" ORDER BY da02num, da02parcela, da02serie, da02quita");
	    // Every ParametrosWhere spliced into the text above is also passed to setParametrosWhere
	    // here, and the five calls match the five getWhere calls. Named parameters do not depend
	    // on the order of the calls, so entity is bound first even though it is appended fourth.
	    query.setParametrosWhere(whereEntidade);
	    // :pgto is always bound to 1; callers cannot list documents with any other da02pgtoautoriz
	    // value through this method.
	    query.setParametro("pgto", 1);
	    query.setParametro("vctoInicial", vctoInicial);
	    query.setParametro("vctoFinal", vctoFinal);
	    query.setParametro("numInicial", numInicial);
	    query.setParametro("numFinal", numFinal);
	    query.setParametro("dtEmisIni", dtEmisIni);
	    query.setParametro("dtEmisFin", dtEmisFin);
	    query.setParametrosWhere(whereTipo);
	    query.setParametrosWhere(wherePortador);
	    query.setParametrosWhere(whereOper);
	    query.setParametrosWhere(whereUnidade);
	    return query.getList(MultiSQLType.ENTIDADE);
	} catch(final Exception ex) {
	    throw new BancoDadosException("Erro ao selecionar os documentos financeiros - " + Da02.class.getSimpleName() + ".", ex);
	} finally {
	    this.closeSession(session);
	}
    }

    /**
     * The fixed filters are quita 0, da02pgtoautoriz 1, rp 0 and prev 0, all bound as parameters
     * rather than written into the text. entidadeId and unidadeId are optional: a null value drops
     * both the condition and its binding. With both null, every matching document is listed
     * whatever its da02ent and da02un. Ab15, Ab02 and Ab19 are INNER joins, so those lookups must
     * exist.
     */
    public List<Da02> findByEntidadeORUnidNegocioByTipoDocPortadorOperacao(final Long entidadeId, final Long unidadeId, final Integer numIni, 
	    final Integer numFin, final ParametrosWhere whereTipo, final ParametrosWhere wherePortador, final ParametrosWhere whereOper) throws BancoDadosException {
	Session session = null;
	try {
	    final String filtroEnt = entidadeId == null ? "" : " AND da02ent = :ab80id ";
	    final String filtroUn = unidadeId == null ? "" : " AND da02un = :ab36id ";
	    session = this.openSession();
	    Query query = session.createQuery(
		    "SELECT * FROM Da02 " +
			"INNER JOIN Ab15 ON ab15id = da02tipo " +
			"INNER JOIN Ab02 ON ab02id = da02port " +
			"INNER JOIN Ab19 ON ab19id = da02oper " +
			"WHERE da02quita = 0 AND " +
			"da02pgtoautoriz = :pgto AND " +
			"da02num BETWEEN :numIni AND :numFin AND " +
			"da02rp = :rp AND da02prev = :prev " +
			filtroEnt +
			filtroUn +
			whereTipo.getWhere("AND")+
			wherePortador.getWhere("AND")+
			whereOper.getWhere("AND")+
			this.getWherePadrao("AND", Da02.class) +
			" ORDER BY da02dtvcton, da02num, da02parcela, da02serie");
	    query.setParametro("rp", 0);
	    query.setParametro("pgto", 1);
	    query.setParametro("prev", 0);
	    query.setParametro("numIni", numIni);
	    query.setParametro("numFin", numFin);
	    // These guards mirror the filtroEnt and filtroUn choices made before the session opened,
	    // so a placeholder is bound only when its fragment was added.
	    if (entidadeId != null)
		query.setParametro("ab80id", entidadeId);
	    if (unidadeId != null)
		query.setParametro("ab36id", unidadeId);
	    query.setParametrosWhere(whereTipo);
	    query.setParametrosWhere(wherePortador);
	    query.setParametrosWhere(whereOper);
	    return query.getList(MultiSQLType.ENTIDADE);
	} catch(final Exception ex) {
	    throw new BancoDadosException("Erro ao selecionar os documentos financeiros - " + Da02.class.getSimpleName() + ".", ex);
	} finally {
	    this.closeSession(session);
	}
    }

    /**
     * Returns the next quita for a key: MAX(da02quita) plus one, or 0 when no row has the key.
     * With quitas 0 and 1 already stored it returns 2; with none it returns 0, so the first row of
     * a key receives quita 0. Here parcela and serie are compared with plain equality rather than
     * UPPER, after a null value becomes "0".
     */
    public Integer findProximaQuita(Long entidadeId, Long tipoId, Integer num, String parcela, String serie) throws BancoDadosException {
	Session session = null;
	try {
	    session = this.openSession();
	    Query query = session.createQuery(
		    "SELECT MAX(da02quita) FROM Da02 " +
			"WHERE da02ent = :ab80 AND da02tipo = :ab15 AND da02num = :da02num AND da02parcela = :da02parcela AND da02serie = :da02serie " + this.getWherePadrao("AND", Da02.class));
	    query.setParametro("ab80", entidadeId);
	    query.setParametro("ab15", tipoId);
	    query.setParametro("da02num", num);
	    query.setParametro("da02parcela", parcela == null ? "0" : parcela);
	    query.setParametro("da02serie", serie == null ? "0" : serie);

	    final Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
	    // The fallback is 0, not 1. This differs from the numbering methods, which return 1 when
	    // MAX is NULL, and the difference determines which quita the first row of a key receives.
	    return uniqueResult == null ? 0 : uniqueResult + 1;
	} catch(final Exception ex) {
	    throw new BancoDadosException("Erro ao encontrar a próxima quita - " + Da02.class.getSimpleName() + ".", ex);
	} finally {
	    this.closeSession(session);
	}
    }

    /**
     * Seleciona os documentos financeiros de acordo com os id's passados por parâmetro.
     * 
     * @param ids {@link Set}. Ids de Da02.
     * @return
     * @throws BancoDadosException
     */
    public List<Da02> findByIds(Set<Long> ids) throws BancoDadosException {
	Session session = null;
	try {
	    session = this.openSession();
	    // All ids are bound through one IN placeholder, and the getWherePadrao fragment is added
	    // on top. No ORDER BY is given, so the list order is up to the database rather than the
	    // order of the Set.
	    Query query= session.createQuery("SELECT * FROM "+ Da02.class.getSimpleName() +" WHERE da02id IN (:idsDa02) " + this.getWherePadrao("AND"));
	    query.setParametro("idsDa02", ids);
	    return query.getList(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao selecionar documentos por ids - "+ Da02.class.getSimpleName() +".", e);
	} finally {
	    this.closeSession(session);
	}
    }

    /**
     * Busca previsões.
     *
     * @param num - Numero do documento
     * @param rp - Se vai selecionar as previsões a receber ou a pagar
     * @param tipoId - Tipo do documento
     *
     * @return
     * @throws BancoDadosException
     */
    public List<Da02> findPrevisoesByTipoDocNumDoc(Integer rp, Long tipoId, Integer num) throws BancoDadosException {
	Session session = null;
	try {
	    session = this.openSession();
	    // rp is an Integer bound directly to :tipo with no mapping. Callers must pass the stored
	    // da02rp value itself, and da02prev is fixed at 1.
	    Query query = session.createQuery("SELECT * FROM " + Da02.class.getSimpleName() + " WHERE da02prev = 1 AND da02rp = :tipo AND da02tipo = :idAb15 AND da02num = :num " + this.getWherePadrao("AND", Da02.class));
	    query.setParametro("num", num);
	    query.setParametro("idAb15", tipoId);
	    query.setParametro("tipo", rp);
	    return query.getList(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao selecionar previsões por tipo de documento e número - " + Da02.class.getSimpleName() +".", e);
	} finally {
	    this.closeSession(session);
	}
    }

    /**
     * Seleciona documentos marcados como previsão.
     * 
     * @param rp
     * @param whereEnt {@link ParametrosWhere}
     * @param numDocIni {@link Integer}
     * @param numDocFin {@link Integer}
     * @param dtVctoNIni {@link Date}
     * @param dtVctoNFin {@link Date}
     * @param whereExtra {@link ParametrosWhere}
     * @return {@link List<Da02>}
     * @throws BancoDadosException
     */
    public List<Da02> findPrevisoesByTipoDocNumDocVctoNEnt(final int rp, final ParametrosWhere whereEnt, 
	    final Integer numDocIni, final Integer numDocFin, final Date dtVctoNIni, final Date dtVctoNFin, final ParametrosWhere whereExtra) 
		    throws BancoDadosException {
	// rp 0 or 1 adds a da02rp condition that ends in AND. Any other value adds nothing, and the
	// da02num range then follows the da02prev test directly, which keeps the text valid in both
	// cases.
	final String filtroRp = rp == 0 ? "da02.da02rp = 0 AND" : rp == 1 ? "da02.da02rp = 1 AND" : "";
	Session session = null;
	try {
	    session = this.openSession();
	    // da021s and their da0211s are joined with INNER, so a document with no da021 row, or one
	    // whose da021 rows have no da0211 rows, is left out. da022s is optional through a LEFT
	    // join. Columns are qualified with the da02 alias, which is also passed as the third
	    // argument of getWherePadrao.
	    Query query = session.createQuery(
		    "SELECT * FROM Da02 da02 INNER JOIN FETCH da02.da021s da021s INNER JOIN FETCH da021s.da0211s da0211s " +
			"LEFT JOIN FETCH da02.da022s da022s " +
			"INNER JOIN Ab15 ON ab15id = da02.da02tipo " +
			"INNER JOIN Ab80 ON ab80id = da02.da02ent " +
			"WHERE da02.da02prev = 1 AND "+filtroRp+" " +
			"da02.da02num BETWEEN :numDocIni AND :numDocFin AND " +
			"da02.da02dtvcton BETWEEN :dtVctoNIni AND :dtVctoNFin " +
			whereEnt.getWhere("AND") +
			whereExtra.getWhere("AND") +
			this.getWherePadrao("AND", Da02.class, "da02") +
			" ORDER BY da02num, da02parcela, da02serie, da02quita");
	    query.setParametro("numDocIni", numDocIni);
	    query.setParametro("numDocFin", numDocFin);
	    query.setParametro("dtVctoNIni", dtVctoNIni);
	    query.setParametro("dtVctoNFin", dtVctoNFin);
	    query.setParametrosWhere(whereEnt);
	    query.setParametrosWhere(whereExtra);
	    return query.getList(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao selecionar documento caracterizados como previsão - " + Da02.class.getSimpleName() +".", e);
	} finally {
	    this.closeSession(session);
	}
    }


    public List<Da02> findDocByTipoDocNumVctoEmisEnt(boolean recebimento, ParametrosWhere whereTipo, Integer numDocIni, Integer numDocFin,
            Date dtVctoNIni, Date dtVctoNFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereEnt, int prev,
            ParametrosWhere wherePort, ParametrosWhere whereOper) throws BancoDadosException {
        // The prev codes differ from most methods in this class. Here 0 adds no condition, 1 keeps
        // da02prev = 1, and any other value keeps da02prev = 0. A caller used to the convention
        // elsewhere, where 0 means da02prev = 0, must pass 2 to get that filter from this method.
        String filtroPrev = (prev == 0) ? "" : (prev == 1) ? " AND da02prev = 1 " : " AND da02prev = 0 ";
        Session session = null;
        try {
            session = this.openSession();
            // Ab15, Ab80, Ab02 and Ab19 are all INNER joins, so documents without a portador or
            // operacao row are excluded. Only quita 0 rows are listed, and the result is sorted by
            // type code, number, parcela, serie and entity code.
            Query query = session.createQuery(new StringBuilder("SELECT * FROM Da02")
                    .append(" INNER JOIN Ab15 ON ab15id = da02tipo")
                    .append(" INNER JOIN Ab80 ON ab80id = da02ent")
                    .append(" INNER JOIN Ab02 ON ab02id = da02port")
                    .append(" INNER JOIN Ab19 ON ab19id = da02oper")
                    .append(" WHERE da02rp = :rp AND da02quita = 0 ").append(filtroPrev)
                    .append(" AND da02num BETWEEN :numDocIni AND :numDocFin ")
                    .append("AND da02dtvcton BETWEEN :dtVctoNIni AND :dtVctoNFin AND da02dtemis ")
                    .append("BETWEEN :dtEmisIni AND :dtEmisFin ").append(whereTipo.getWhere("AND"))
                    .append(whereEnt.getWhere("AND")).append(wherePort.getWhere("AND")).append(whereOper.getWhere("AND"))
                    .append(this.getWherePadrao("AND", Da02.class))
                    .append(" ORDER BY ab15codigo, da02num, da02parcela, da02serie, ab80codigo").toString());
            // recebimento true binds rp 0 and false binds 1, following the class-wide convention.
            query.setParametro("rp", (recebimento) ? 0 : 1);
            query.setParametro("numDocIni", numDocIni);
            query.setParametro("numDocFin", numDocFin);
            query.setParametro("dtVctoNIni", dtVctoNIni);
            query.setParametro("dtVctoNFin", dtVctoNFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            query.setParametrosWhere(whereTipo);
            query.setParametrosWhere(whereEnt);
            query.setParametrosWhere(wherePort);
            query.setParametrosWhere(whereOper);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos financeiros - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Seleciona os documentos a pagar de acordo com a situação da autorização
     * @param autoriz Situação da autorização dos pagamentos
     * @param aa30id Id do usuário da autorização
     * @return Lista de resultado da pesquisa.
     * @throws BancoDadosException
     */
    public List<Da02> findPgtosByAutorizacao(int autoriz, Long aa30id, ParametrosWhere whereTipo, Integer numDocIni,
            Integer numDocFin, Date dtVctoNIni, Date dtVctoNFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereEnt) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            // autoriz 2 omits the da02pgtoautoriz test; any other value compares that column with
            // the bound autoriz. The binding further down checks autoriz < 2, so the text and the
            // binding agree for 0, 1 and 2.
            String filtroAutoriz = (autoriz == 2) ? "" : " da02pgtoautoriz = :autoriz AND ";
            // The Da024 condition always requires da024user equal to aa30id. autoriz 0 also
            // requires da024data to be null, 1 requires it to be filled, and any other value takes
            // both. For example, autoriz 1 returns the payables with da02pgtoautoriz = 1 for which
            // that user has a dated Da024 row.
            String filtroUsuario = (autoriz == 0) ? " (da024data IS NULL AND da024user = :aa30id) " :
                (autoriz == 1) ? " (da024data IS NOT NULL AND da024user = :aa30id) " : " da024user = :aa30id ";

            // Da024 is INNER joined on da024doc, so only documents with at least one Da024 row can
            // appear. rp, quita and prev are fixed at 1, 0 and 0, and rows are ordered by normal
            // due date first.
            Query query = session.createQuery(new StringBuilder("SELECT * FROM Da02")
                    .append(" INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab80 ON ab80id = da02ent")
                    .append(" INNER JOIN Da024 ON da024doc = da02id")
                    .append(" WHERE da02rp = 1 AND da02quita = 0 AND da02prev = 0 AND ").append(filtroAutoriz)
                    .append("da02num BETWEEN :numDocIni AND :numDocFin ")
                    .append("AND da02dtvcton BETWEEN :dtVctoNIni AND :dtVctoNFin AND ")
                    .append("da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND ")
                    .append(filtroUsuario).append(whereTipo.getWhere("AND"))
                    .append(whereEnt.getWhere("AND")).append(this.getWherePadrao("AND", Da02.class))
                    .append(" ORDER BY da02dtvcton, ab15codigo, da02num, da02parcela, da02serie, ab80codigo").toString());
            if(autoriz < 2)
                query.setParametro("autoriz", autoriz);

            query.setParametro("numDocIni", numDocIni);
            query.setParametro("numDocFin", numDocFin);
            query.setParametro("dtVctoNIni", dtVctoNIni);
            query.setParametro("dtVctoNFin", dtVctoNFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            // aa30id is bound for every autoriz value, because each of the three filtroUsuario
            // variants refers to :aa30id.
            query.setParametro("aa30id", aa30id);
            query.setParametrosWhere(whereTipo);
            query.setParametrosWhere(whereEnt);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos financeiros para pagamento.", e);
        } finally {
            this.closeSession(session);
        }
    }

    public List<Da02> findDocNaoPrevByTipoDocNumDocVctoNEntPortOperEmis(int rp, ParametrosWhere whereTipo, Integer numDocIni,
            Integer numDocFin, Date dtVctoNIni, Date dtVctoNFin, ParametrosWhere whereEnt, Long ab02id, Long ab19id,
            Date dtEmisI, Date dtEmisF) throws BancoDadosException {
        // rp 0 and 1 add their da02rp condition; other values return both sides. prev and quita
        // are fixed at 0 in the main text.
        String filtroRp = (rp == 0) ? " AND da02rp = 0 " : ((rp == 1) ? " AND da02rp = 1 " : "");
        // The portador and operacao filters take single ids rather than ParametrosWhere. A null id
        // removes both the condition and its binding, so passing null for both lists all
        // portadores and operacoes.
        String filtroPort = (ab02id == null) ? "" : " AND da02port = :ab02id ";
        String filtroOper = (ab19id == null) ? "" : " AND da02oper = :ab19id ";
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery(new StringBuilder("SELECT * FROM Da02")
                    .append(" INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab80 ON ab80id = da02ent")
                    .append(" WHERE da02prev = 0 AND da02quita = 0 ").append(filtroRp).append(filtroPort)
                    .append(filtroOper).append(" AND da02num BETWEEN :numDocIni AND :numDocFin AND ")
                    .append("da02dtvcton BETWEEN :dtVctoNIni AND :dtVctoNFin AND ")
                    .append("da02dtemis BETWEEN :dtEmisI AND :dtEmisF ").append(whereTipo.getWhere("AND"))
                    .append(whereEnt.getWhere("AND")).append(this.getWherePadrao("AND", Da02.class))
                    .append(" ORDER BY da02num, da02parcela, da02serie, da02quita").toString());
            query.setParametro("numDocIni", numDocIni);
            query.setParametro("numDocFin", numDocFin);
            query.setParametro("dtVctoNIni", dtVctoNIni);
            query.setParametro("dtVctoNFin", dtVctoNFin);
            query.setParametro("dtEmisI", dtEmisI);
            query.setParametro("dtEmisF", dtEmisF);
            query.setParametrosWhere(whereTipo);
            query.setParametrosWhere(whereEnt);
            // These checks repeat the null tests that chose filtroPort and filtroOper, keeping
            // each placeholder bound exactly when its fragment is present.
            if(ab02id != null)
                query.setParametro("ab02id", ab02id);
            if(ab19id != null)
                query.setParametro("ab19id", ab19id);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos de não previsão - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }


    /**
     * Same query as the method above without the emission-date, portador and operacao filters. The
     * rp codes, the fixed prev 0 and quita 0, and the ordering are identical.
     */
    public List<Da02> findDocNaoPrevByTipoDocNumDocVctoNEntPortOper(int rp, ParametrosWhere whereTipo, Integer numDocIni,
            Integer numDocFin, Date dtVctoNIni, Date dtVctoNFin, ParametrosWhere whereEnt) throws BancoDadosException {
        String filtroRp = (rp == 0) ? " AND da02rp = 0 " : ((rp == 1) ? " AND da02rp = 1 " : "");
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery(new StringBuilder("SELECT * FROM Da02")
                    .append(" INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab80 ON ab80id = da02ent")
                    .append(" WHERE da02prev = 0 AND da02quita = 0 ").append(filtroRp)
                    .append(" AND da02num BETWEEN :numDocIni AND :numDocFin AND ")
                    .append("da02dtvcton BETWEEN :dtVctoNIni AND :dtVctoNFin ").append(whereTipo.getWhere("AND"))
                    .append(whereEnt.getWhere("AND")).append(this.getWherePadrao("AND", Da02.class))
                    .append(" ORDER BY da02num, da02parcela, da02serie, da02quita").toString());
            query.setParametro("numDocIni", numDocIni);
            query.setParametro("numDocFin", numDocFin);
            query.setParametro("dtVctoNIni", dtVctoNIni);
            query.setParametro("dtVctoNFin", dtVctoNFin);
            query.setParametrosWhere(whereTipo);
            query.setParametrosWhere(whereEnt);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos de não previsão - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Consulta os documentos com a mesma chave (tipo, número, entidade, série e
     * parcela) e quita igual a zero, exceto o documento informado.
     */

    public List<Da02> findDocsByUKComQuitaIgualZero(Long entId, Long tipoId, Integer numero, String serie,
            String parcela, Long idDocumento) throws BancoDadosException {
        // serie and parcela are bound as given, with no null-to-"0" substitution and no case
        // folding, unlike findByUniqueKey. Under SQL rules a null serie or parcela would never
        // compare equal, so such a call finds no rows.
        Session session = null;

        try {
            session = this.openSession();

            // Selects the open documents (quita 0) sharing the key, returned as Da02 entities under
            // MultiSQLType.ENTIDADE.
            Query query = session.createQuery("SELECT * FROM Da02 WHERE da02tipo = :ab15id AND "
                    + "da02num = :num AND da02ent = :ab80id AND da02serie = :serie AND da02parcela = :parcela AND "
                    + "da02quita = 0 AND da02id <> :idDa02 " + this.getWherePadrao("AND"));

            query.setParametro("num", numero);
            query.setParametro("ab15id", tipoId);
            query.setParametro("ab80id", entId);
            query.setParametro("serie", serie);
            query.setParametro("parcela", parcela);
            // The document given by idDocumento is left out of the result, so a document is not
            // counted against itself.
            query.setParametro("idDa02", idDocumento);

            return query.getList(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter os documentos selecionados - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Método recebe os dados do documento para encontrar a soma de todos os títulos (quitas)
     */
    public Decimal findSomaDocsByUKComTodasQuitas(Long entId, Long tipoId, Integer numero,
                                                  String serie, String parcela) throws BancoDadosException {
        Session session = null;
        try {
            // The inner try wraps query failures in BancoDadosException, and the outer finally
            // closes the session afterwards. This gives the same effect as the single try used by
            // most methods, and the same nesting appears in the other sum methods below.
            try {
                session = this.openSession();
                // Sums da02valor over every quita of the key, quita 0 included. For example, rows
                // valued 100.00 and 40.00 give 140.00. serie and parcela use plain equality with
                // no null substitution.
                Query query = session.createQuery("SELECT SUM(da02valor) FROM Da02 WHERE da02tipo = :ab15id AND da02num = :num " +
                        "AND da02ent = :ab80id AND da02serie = :serie AND da02parcela = :parcela " + this.getWherePadrao("AND"));

                query.setParametro("num", numero);
                query.setParametro("ab15id", tipoId);
                query.setParametro("ab80id", entId);
                query.setParametro("serie", serie);
                query.setParametro("parcela", parcela);

                Decimal retorno = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
                // SQL returns NULL for SUM over no rows. The method turns that into Decimal zero,
                // so callers can add to or compare the result without a null check.
                if (retorno == null)
                    retorno = new Decimal(0);

                return retorno;

            } catch (Exception e) {
                throw new BancoDadosException("Erro ao somar os documentos selecionados - Da02.", e);
            }
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Método recebe os dados do documento para encontrar a soma dos valores
     * líquidos das quitas maiores que zero.
     * 
     * @return Soma dos valores líquidos, ou zero se não houver
     * @throws BancoDadosException
     */

    public Decimal findSomaDocsByUKComQuitaMaiorQueZero(Long entId, Long tipoId, Integer numero, String serie, String parcela)
            throws BancoDadosException {
        Session session = null;
        try {
            try {
                session = this.openSession();
                // Sums da02liquidoq over quitas greater than 0, leaving out the quita 0 row.
                // Compare findSomaDocsByUKComTodasQuitas, which sums da02valor over every quita
                // including 0.
                Query query = session.createQuery("SELECT SUM(da02liquidoq) FROM Da02 WHERE da02tipo = :ab15id AND da02num " +
                        "= :num AND da02ent = :ab80id AND da02serie = :serie AND da02parcela = :parcela AND da02quita > 0 " + this.getWherePadrao("AND"));
                query.setParametro("num", numero);
                query.setParametro("ab15id", tipoId);
                query.setParametro("ab80id", entId);
                query.setParametro("serie", serie);
                query.setParametro("parcela", parcela);

                Decimal retorno = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
                // As in the other sums, an empty match yields Decimal zero rather than null.
                if(retorno == null){
                    retorno = new Decimal(0);
                }

                return retorno;
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao somar os documentos selecionados com quita maior que zero - Da02.", e);
            }
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Soma o valor quitado dos documentos que já receberam pagamentos
     * (quita maior que zero).
     * 
     * @return Decimal valorSoma
     * @throws BancoDadosException
     */
    public Decimal findSomaValorQuitadoByUKComQuitaMaiorQueZero(Long entId, Long tipoId, Integer numero,
            String serie, String parcela) throws BancoDadosException {
        Session session = null;
        try {
            try {
                session = this.openSession();
                // Same filter as findSomaDocsByUKComQuitaMaiorQueZero, but this sums da02valorq
                // instead of da02liquidoq. For rows with quita 1 and 2 carrying valorq 30.00 and
                // 20.00, the result is 50.00.
                Query query = session.createQuery("SELECT SUM(da02valorq) FROM Da02 WHERE da02tipo = "
                        + ":ab15id AND da02num = :num AND da02ent = :ab80id AND da02serie = :serie AND "
                        + "da02parcela = :parcela AND da02quita > 0 " + this.getWherePadrao("AND"));
                query.setParametro("num", numero);
                query.setParametro("ab15id", tipoId);
                query.setParametro("ab80id", entId);
                query.setParametro("serie", serie);
                query.setParametro("parcela", parcela);

                Decimal retorno = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
                if(retorno == null) {
                    retorno = new Decimal(0);
                }
                return retorno;
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao somar valor quitado dos documentos selecionados com "
                        + "quita maior que zero - Da02.", e);
            }
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Responsável por selecionar os documentos de acordo com entidade, tipo,
     * número, série e parcela, ordenados pela quita.
     *
     * @return ListResultSet com os dados dos documentos.
     * @throws BancoDadosException
     */
    public ListResultSet findByEntidadeAndTipoAndNumAndSerieAndParcela(Long entId, Long tipoId, Integer numero,
            String serie, String parcela) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            // Returns columns rather than entities: the id, type code and name, entity code,
            // aa80na, number fields, dates, quita and value. Rows are ordered by quita, so the
            // first is the lowest quita. The Aa80 join goes through ab80ent, and all three joins
            // are INNER.
            Query query = session.createQuery("SELECT da02id, ab15codigo, ab15nome, ab80codigo, aa80na, "
                    + "da02num, da02parcela, da02serie, da02dtemis, da02dtvcton, da02quita, da02valor FROM "
                    + "Da02 INNER JOIN Ab15 ON da02tipo = ab15id INNER JOIN Ab80 ON da02ent = ab80id "
                    + "INNER JOIN Aa80 ON ab80ent = aa80id WHERE da02tipo = :ab15id AND da02num = :num AND"
                    + " da02ent = :ab80id AND da02serie = :serie AND da02parcela = :parcela " + this.getWherePadrao("AND")
                    + " ORDER BY da02quita");

            query.setParametro("num", numero);
            query.setParametro("ab15id", tipoId);
            query.setParametro("ab80id", entId);
            query.setParametro("serie", serie);
            query.setParametro("parcela", parcela);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos financeiros a partir da entidade, tipo, "
                    + "número, série e parcela - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * MAX(da02quita) with 0 as the fallback. A key with no rows and a key whose only row has quita
     * 0 both return 0. findProximaQuita, by contrast, adds one to any maximum it finds.
     */
    public Integer findMaxQuitaByUK(Long entId, Long tipoId, Integer numero, String serie, String parcela)
            throws BancoDadosException {
        Session session = null;
        try {
            try {
                session = this.openSession();
                Query query = session.createQuery("SELECT MAX(da02quita) FROM Da02 WHERE da02tipo = :ab15id AND "
                        + "da02num = :num AND da02ent = :ab80id AND da02serie = :serie AND da02parcela = :parcela " + this.getWherePadrao("AND"));
                query.setParametro("num", numero);
                query.setParametro("ab15id", tipoId);
                query.setParametro("ab80id", entId);
                query.setParametro("serie", serie);
                query.setParametro("parcela", parcela);

                Integer retorno = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
                if (retorno == null)
                    retorno = 0;

                return retorno;
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao obter a maior quita a partir do documento - Da02.", e);
            }
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Soma o valor dos documentos de não previsão emitidos no período.
     * @param rp 0 para receber, outro valor para pagar
     * @return Soma dos valores, ou zero se não houver.
     * @throws BancoDadosException
     */
    public Decimal findSomaDocsByNaoPrevEntEmissaoTipoDoc(ParametrosWhere whereExtra,
            Date dtEmisIni, Date dtEmisFin, int rp) throws BancoDadosException {
        Session session = null;
        try {
            try {
                session = this.openSession();
                // rp 0 binds 0 and any other int binds 1, while prev is bound to 0, so rows with
                // da02prev set are excluded. whereExtra is spliced in before the default filter,
                // and its placeholders are bound after the dates.
                Query query = session.createQuery("SELECT SUM(da02valor) FROM Da02 INNER JOIN Ab15 ON "
                        + "ab15id = da02tipo WHERE da02prev = :prev AND da02rp = :rp AND da02dtemis BETWEEN"
                        + " :dtEmisIni AND :dtEmisFin " + whereExtra.getWhere("AND")+this.getWherePadrao("AND", Da02.class));

                query.setParametro("dtEmisIni", dtEmisIni);
                query.setParametro("dtEmisFin", dtEmisFin);
                query.setParametro("rp", (rp == 0) ? 0 : 1);
                query.setParametro("prev", 0);

                query.setParametrosWhere(whereExtra);

                Decimal retorno = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
                // A NULL sum, which means no matching rows, becomes Decimal zero.
                if (retorno == null)
                    retorno = new Decimal(0);

                return retorno;
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao somar os documentos selecionados - Da02.", e);
            }
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Soma o valor dos documentos de não previsão emitidos no período,
     * agrupados por entidade em ordem decrescente da soma.
     *
     * @param rp 0 para receber, outro valor para pagar
     * @return Lista de resultado.
     * @throws BancoDadosException
     */
    public ListResultSet findByNaoPrevEntEmissaoTipoDoc(ParametrosWhere whereExtra,
            Date dtEmisIni, Date dtEmisFin, int rp) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            // Returns one row per da02ent, with the sum aliased soma, ordered from the largest sum
            // down. The filter is the same as in findSomaDocsByNaoPrevEntEmissaoTipoDoc, so the
            // soma values of all rows add up to that method's total for the same arguments.
            Query query = session.createQuery("SELECT SUM(da02valor) as soma, da02ent FROM Da02 INNER JOIN Ab15 ON "
                    + "ab15id = da02tipo WHERE da02prev = :prev AND da02rp = :rp AND da02dtemis BETWEEN "
                    + ":dtEmisIni AND :dtEmisFin " + whereExtra.getWhere("AND") + this.getWherePadrao("AND", Da02.class)
                    + " GROUP BY da02ent ORDER BY soma desc");

            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            query.setParametro("rp", (rp == 0) ? 0 : 1);
            query.setParametro("prev", 0);

            query.setParametrosWhere(whereExtra);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Seleciona os documentos de não previsão e não quitados, filtrados por
     * tipo, entidade, portador, operação, emissão, vencimento e número.
     * 
     * @param recebimento true para receber, false para pagar
     * @return Lista de resultado.
     * @throws BancoDadosException
     */
    public List<Da02> findDocByRecPagTipoDocEntEmisPorOper(boolean recebimento, ParametrosWhere whereTipo,
            ParametrosWhere whereEnt, ParametrosWhere wherePort, ParametrosWhere whereOper, Date dtEmisI, Date dtEmisF,
            Date dtVctoNI, Date dtVctoNF, ParametrosWhere whereExtra, Integer numDocIni, Integer numDocFin) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            // Ab36 is the only LEFT join, so documents without da02un are kept while the other
            // five lookups must exist. Rows are sorted by entity code, then type code, number,
            // parcela and serie. rp, prev 0 and quita 0 are bound or fixed as in the other listing
            // methods.
            Query query = session.createQuery(new StringBuilder("SELECT * FROM Da02")
                    .append(" INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab80 ON ab80id = da02ent")
                    .append(" INNER JOIN Aa80 ON aa80id = ab80ent INNER JOIN Ab02 ON ab02id = da02port")
                    .append(" INNER JOIN Ab19 ON ab19id = da02oper LEFT JOIN Ab36 ON ab36id = da02un")
                    .append(" WHERE da02rp = :rp AND da02prev = 0 AND da02quita = 0 AND da02dtemis")
                    .append(" BETWEEN :dtEmisI AND :dtEmisF AND da02dtvcton BETWEEN :dtVctoNI AND")
                    .append(" :dtVctoNF AND da02num BETWEEN :numDocIni AND :numDocFin ")
                    .append(whereTipo.getWhere("AND")).append(whereEnt.getWhere("AND")).append(wherePort.getWhere("AND"))
                    .append(whereOper.getWhere("AND")).append(whereExtra.getWhere("AND"))
                    .append(this.getWherePadrao("AND", Da02.class))
                    .append(" ORDER BY ab80codigo, ab15codigo, da02num, da02parcela, da02serie").toString());
            query.setParametro("dtEmisI", dtEmisI);
            query.setParametro("dtEmisF", dtEmisF);
            query.setParametro("dtVctoNI", dtVctoNI);
            query.setParametro("dtVctoNF", dtVctoNF);
            query.setParametro("rp", (recebimento) ? 0 : 1);
            query.setParametro("numDocIni", numDocIni);
            query.setParametro("numDocFin", numDocFin);
            query.setParametrosWhere(whereTipo);
            query.setParametrosWhere(whereEnt);
            query.setParametrosWhere(whereOper);
            query.setParametrosWhere(wherePort);
            query.setParametrosWhere(whereExtra);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos de não previsão e não quitados - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Sums da02valor, da02encargos and da02desconto over the given ids, grouped by the columns
     * picked by the agrupamento code. Codes 0 to 7 map to the column lists in the branches below.
     * Code 1 means no grouping, so a single row of totals comes back.
     */
    public ListResultSet findDocumentosAJungir(List<Long> ids, int agrupamento, boolean comUn) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            String colunas = null;
            if(agrupamento == 0) {
                // titulo, ent, dtvcto
                colunas = "da02tipo, da02ent, da02dtvcton";
                
            } else if(agrupamento == 1) {
                // sem agrupamento
                colunas = "";
                
            } else if(agrupamento == 2) {
                // ent, dtvcto
                colunas = "da02ent, da02dtvcton";
                
            } else if(agrupamento == 3) {
                // titulo, dtvcto
                colunas = "da02tipo, da02dtvcton";
                
            } else if(agrupamento == 4) {
                // titulo, ent
                colunas = "da02tipo, da02ent";
                
            } else if(agrupamento == 5) {
                // dtvcto
                colunas = "da02dtvcton";
                
            } else if(agrupamento == 6) {
                // ent
                colunas = "da02ent";
                
            } else if(agrupamento == 7) {
                // titulo
                colunas = "da02tipo";
            }
            
            // comUn adds da02un as an extra grouping column after the chosen ones, or as the only
            // column when agrupamento is 1. For example, agrupamento 2 with comUn produces
            // da02ent, da02dtvcton, da02un.
            if(comUn) {
                colunas = (colunas.length() > 0) ? (colunas + ", da02un") : "da02un";
            }
            
            // The chosen columns are both selected and grouped, so every non-aggregate column in
            // the SELECT also appears in the GROUP BY. With agrupamento 1 and no comUn, both
            // strings are empty and the statement reads SELECT followed directly by the three
            // SUMs, with no GROUP BY.
            final String colunasSelect = (colunas.length() > 0) ? (colunas + ", ") : colunas;
            final String groupBy = (colunas.length() > 0) ? (" GROUP BY " + colunas) : "";
            final Query query = session.createQuery(
                    new StringBuilder("SELECT ").append(colunasSelect)
            		.append(" SUM(da02valor) as valor, SUM(da02encargos) as encargos, SUM(da02desconto) as desconto ")
                    .append("FROM Da02 ").append("WHERE da02id IN (:idsDa02) ")
                    .append(this.getWherePadrao("AND", Da02.class)).append(groupBy).toString());
            // The list of ids is bound to a single IN placeholder; the totals cover exactly those
            // documents that also pass getWherePadrao.
            query.setParametro("idsDa02", ids);
            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao agrupar os documentos por entidades - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Seleciona os dados básicos do documento em uma única sessão
     * @param ids lista de Ids do documentos selecionados
     * @throws BancoDadosException
     */
    public ListResultSet findDadosPrincipaisDoDocumento(List<Long> ids) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            // Ab36 is LEFT joined, so documents with no da02un are still returned with an empty
            // ab36codigo. Rows come back sorted by number, parcela and serie.
            Query query = session.createQuery("SELECT da02id, da02num, da02parcela, da02serie, da02valor, da02tipo, "
                    + "da02ent, da02dtvcton, da02un, ab36codigo FROM Da02 LEFT JOIN Ab36 ON ab36id = da02un WHERE da02id IN "
                    + "(:idsDa02) " + this.getWherePadrao("AND", Da02.class) + " ORDER BY da02num, da02parcela, da02serie");
            query.setParametro("idsDa02", ids);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar os documentos por ids - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Encontra o próximo número de documento de acordo com o tipo de documento
     */
    public Integer findProximoNumeroByTipoDoc(Long tipoId) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            // This is the same computation as findProxNumLctoByTipoDoc: the highest da02num for
            // the type plus one, or 1 when the type has no rows. It differs only in calling the
            // getWherePadrao overload that receives Da02.class.
            Query query = session.createQuery("SELECT MAX(da02num) FROM Da02 WHERE da02tipo = :idAb15 " + this.getWherePadrao("AND", Da02.class));
            query.setParametro("idAb15", tipoId);

            final Integer retorno = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            return (retorno == null) ? 1 : retorno + 1;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao encontrar o próximo número de documento por tipo de documento - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

	/**
	 * Retorna id da unidade de negócio para os ids do documentos
	 * @param ids
	 * @return
	 * @throws BancoDadosException
	 */
	public Long findUNByIdsDoc(List<Long> ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Reads da02un from the given documents. setMaxResults(1) below keeps only one row,
			// and with no ORDER BY, which document's unit is returned is not fixed when the ids
			// carry different units.
			Query query = session.createQuery("SELECT da02un FROM Da02 WHERE da02id IN (:ids) " + getWherePadrao("AND", Da02.class));
			query.setParametro("ids", ids);
			query.setMaxResults(1);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar a unidade de negócio dos documentos.", e);
		} finally {
			closeSession(session);
		}
	}

	public List<Da02> findDocumQuitadoByDtPagamento(Date dtPagamento) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			// The comparison da02dtpgto <= date includes the given date itself. rp is not
			// filtered, so both receiving and paying documents with quita above 0 are returned.
			Query query = session.createQuery("SELECT * FROM Da02 WHERE da02quita > 0 AND da02dtpgto <= :dtPgto " + getWherePadrao("AND"));
			query.setParametro("dtPgto", dtPagamento);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os documentos quitados - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Retorna os documentos a receber quitados da entidade no período de pagamento informado.
	 * @param ab80id
	 * @param dtPgtoIni
	 * @param dtPgtoFim
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Da02> findRecebidosByEntidade(Long ab80id, Date dtPgtoIni, Date dtPgtoFim) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Lists the receiving side (rp 0) of one entity with quita above 0 and a payment date
			// in the closed range. The newest payment dates come first, then type code, number,
			// serie and parcela.
			final Query query = 
					session.createQuery("SELECT * FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo WHERE da02rp = 0 AND da02ent = :ab80id AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoI AND :dtPgtoF "
							+ getWherePadrao("AND") + " ORDER BY da02dtpgto DESC, ab15codigo, da02num, da02serie, da02parcela");
			query.setParametro("ab80id", ab80id);
			query.setParametro("dtPgtoI", dtPgtoIni);
			query.setParametro("dtPgtoF", dtPgtoFim);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os documentos quitados - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Retorna o valor total dos documentos vencidos e do tipo receber com base na entidade informada
	 * 
	 * @param ab80id
	 * @return 
	 * @throws BancoDadosException
	 */
	public Decimal findValorDocumentosReceberVencidosByEntidade(Long ab80id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Sums da02valor for receiving rows with quita 0 whose normal due date lies strictly
			// before the moment of the call.
			final Query query = session.createQuery("SELECT SUM(da02valor) As valor FROM Da02 "
			+ "WHERE da02quita = 0 AND da02dtvcton < :data AND da02ent = :idAb80 AND da02rp = 0 " + getWherePadrao("AND"));
			query.setParametro("idAb80", ab80id);
			// new Date() includes the time of day, and the comparison is strict, so a due date
			// equal to that instant does not count. A null sum is turned into Decimal zero just
			// below.
			query.setParametro("data", new Date());
			Decimal retorno = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if (retorno != null) {
				return retorno;
			} else {
				return new Decimal(0);
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor total dos documentos a receber vencidos por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}


	/**
	 * Retorna o ids dos documentos pagos correspondente aos pedidos vinculados.
	 * 
	 * @param ids ids dos itens dos pedidos (Ea011)
	 * @return List<Long>
	 * @throws BancoDadosException
	 */
	public List<Long> findIdsByIdsItensPedidos(List<Long> ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The path runs from item ids to their parent Ea01 through the Ea011 subquery, then
			// from Ea01 to Da02 through the ea013docparc column of Ea013. Only rows with quita
			// above 0 are kept. The ids come back as Long values.
			final Query query = session.createQuery("SELECT da02id FROM Da02 "
					+ "INNER JOIN Ea013 ON ea013docparc = da02id "
					+ "INNER JOIN Ea01 ON ea013doc = ea01id "
					+ "WHERE da02quita > 0 AND ea01id IN (SELECT ea011doc FROM Ea011 WHERE ea011id IN (:ea011idsPedidos)) " + getWherePadrao("AND"));
			query.setParametro("ea011idsPedidos", ids);
			return (List<Long>) query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os ids dos documentos financeiros quitados a partir dos itens dos pedidos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Retorna o valor total dos documentos e do tipo receber com base na entidade informada
	 * @param ab80id
	 * @return
	 * @throws BancoDadosException
	 */
	
	@Custom(projeto = "ClienteExemplo")
	public Decimal findValorDocumentosReceberByEntidade(Long ab80id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Same sum as findValorDocumentosReceberVencidosByEntidade without the due-date
			// cutoff, so every receiving row of the entity with quita 0 counts, whatever its due
			// date.
			final Query query = session.createQuery("SELECT SUM(da02valor) As valor FROM Da02 "
			+ "WHERE da02quita = 0 AND da02rp = 0 AND da02ent = :idAb80 " + getWherePadrao("AND"));
			query.setParametro("idAb80", ab80id);
			Decimal retorno = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if (retorno != null) {
				return retorno;
			} else {
				return new Decimal(0);
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor total dos documentos a receber por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	/**
	 * Retorna o valor total dos documentos do tipo receber, agrupado por código, para as entidades informadas
	 * @param ids
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findValorDocumentosReceberByIdsEntidade(List<Long> ids) throws BancoDadosException {
		// A null or empty id list returns null at once, without opening a session and without
		// sending an empty IN list to the database.
		if (ids == null || ids.size() == 0) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			// Sums da02valor per ab80codigo for rp 0 and quita 0, one row per entity code, sorted
			// by code. rp is bound further down rather than written into the text.
			final Query query = session.createQuery("SELECT ab80codigo, SUM(da02valor) As valor FROM Da02 "
			+ "INNER JOIN Ab80 ON ab80id = da02ent "
			+ "WHERE da02rp = :rp AND da02quita = 0 AND da02ent IN (:idsAb80)" 
			+ getWherePadrao("AND") +" GROUP BY ab80codigo ORDER BY ab80codigo ");
			query.setParametro("idsAb80", ids);
			query.setParametro("rp", 0);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor total dos documentos a receber por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Selecionar documentos, conforme tipo de documento selecionado.
	 * 
	 * @param isReceber
	 * @param situacao
	 * @param whereEnt
	 * @param whereDoc
	 * @param whereOper
	 * @param useDtVctoR
	 * @param dtVctoIni
	 * @param dtVctoFin
	 * @param dtEmisIni
	 * @param dtEmisFin
	 * @param usePgtoData
	 * @param dtPgtoOrBaixaIni
	 * @param dtPgtoOrBaixaFin
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findDocumentosByEntidade(boolean isReceber, int situacao, ParametrosWhere whereEnt, ParametrosWhere whereDoc, ParametrosWhere whereOper, ParametrosWhere whereTipo, ParametrosWhere whereConta,
			boolean useDtVctoR, Date dtVctoIni, Date dtVctoFin, Date dtEmisIni, Date dtEmisFin, boolean usePgtoData, Date dtPgtoOrBaixaIni, Date dtPgtoOrBaixaFin, int previsao, Date dtProrrogIni, Date dtProrrogFin)
			throws BancoDadosException {
		// useDtVctoR picks da02dtvctor over da02dtvcton for the due-date range. Both choices bind
		// :dtVctoIni and :dtVctoFin.
		String wVcto = " da02dtvcton ";
		if (useDtVctoR) {
			wVcto = " da02dtvctor ";
		}
		wVcto += " BETWEEN :dtVctoIni AND :dtVctoFin ";
		// previsao 0 and 1 filter da02prev; any other value adds nothing.
		String wPrev = previsao == 0 ? " AND da02prev = 0" : previsao == 1 ? "AND da02prev = 1" : "";
		// With dtProrrogIni null, a row passes when da02dtprorrog is null or strictly before
		// dtProrrogFin. With dtProrrogIni set, only rows whose date falls in the closed range
		// pass. dtProrrogFin appears in both texts and is bound unconditionally further down.
		String wProrrog = dtProrrogIni == null ? " AND (da02dtprorrog IS NULL OR da02dtprorrog < :dtProrrogFin) " : " AND da02dtprorrog BETWEEN :dtProrrogIni AND :dtProrrogFin ";
		
		String wBx = "";
		// situacao 0 keeps rows with quita 0. situacao 1 keeps quita above 0 whose payment date
		// (when usePgtoData is set) or baixa date falls in the range. Any other value keeps rows
		// whose chosen date is null or inside the range, so both states appear together. For
		// example, situacao 2 with usePgtoData false lists every row without a baixa plus those
		// whose da02dtbaixa is in range.
		if (situacao == 0) {
			wBx = " AND da02quita = 0 ";
		} else if (situacao == 1) {
			if (usePgtoData) {
				wBx = " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
			} else {
				wBx = " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
			}
		} else {
			if (usePgtoData) {
				wBx = " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
			} else {
				wBx = " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
			}
		}
		Session session = null;
		try{
			session = openSession();
			// All seven lookups, including Ab49 through da02codlct, are INNER joins, so a document
			// missing any of them is not listed. The result is sorted by entity code only.
			final Query query = session.createQuery("SELECT da02num, da02parcela, da02serie, da02quita, da02dtemis, da02dtvctoo, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da02valor, da02multa, da02juros, da02encargos, da02desconto, da02dtlimdesc, da02valorq, da02multaq, da02jurosq, da02encargosq, da02descontoq, da02liquidoq, ab15codigo, ab19codigo, ab19descr, ab02codigo, ab02nome, ab80codigo, aa80na, aa80nome "
					+ "FROM Da02 "
					+ "INNER JOIN Ab80 ON ab80id = da02ent "
					+ "INNER JOIN Aa80 ON aa80id = ab80ent "
					+ "INNER JOIN Ab15 ON ab15id = da02tipo "
					+ "INNER JOIN Ab02 ON ab02id = da02port "
					+ "INNER JOIN Ab19 ON ab19id = da02oper "
					+ "INNER JOIN Ab49 ON ab49id = da02codlct " 
					+ "WHERE da02rp = :rp AND " + wVcto + wBx + wPrev + wProrrog + " AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin " 
					+ whereEnt.getWhere("AND") + whereTipo.getWhere("AND") + whereDoc.getWhere("AND") + whereOper.getWhere("AND") + whereConta.getWhere("AND") + getWherePadrao("AND", Da02.class)
					+ " ORDER BY ab80codigo");
			query.setParametro("rp", isReceber ? 0 : 1);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			// The payment or baixa range is bound only for situacao above 0. This matches the
			// branches above, where situacao 0 puts no :dtPgtoOrBaixa placeholder into the text.
			if (situacao > 0) {
				query.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
				query.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);
			}
			// :dtProrrogIni is only in the text when dtProrrogIni is non-null, so it is bound
			// under the same test; :dtProrrogFin is bound in both cases.
			if (dtProrrogIni != null) {
				query.setParametro("dtProrrogIni", dtProrrogIni);
			}
			query.setParametro("dtProrrogFin", dtProrrogFin);
			query.setParametrosWhere(whereEnt);
			query.setParametrosWhere(whereDoc);
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereOper);
			query.setParametrosWhere(whereConta);
			return query.getListResultSet();
		} catch(Exception e){
			throw new BancoDadosException("Erro ao encontrar documentos por entidades - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * @param isReceber
	 * @param isRecebido
	 * @param isPagar
	 * @param isPago
	 * @param useDtVctoR
	 * @param usePgtoData
	 * @param whereEnt
	 * @param whereDoc
	 * @param previsao
	 * @param whereOper
	 * @param dtPagarIni
	 * @param dtPagarFim
	 * @param dtPagoIni
	 * @param dtPagoFim
	 * @param dtReceberIni
	 * @param dtReceberFim
	 * @param dtRecebidoIni
	 * @param dtRecebidoFim
	 * @return
	 * @throws Exception
	 */
	public List<Long> findIdsEntidadesComDocByEntidadesPortOper(boolean isReceber, boolean isRecebido, boolean isPagar, boolean isPago, boolean useDtVctoR, boolean usePgtoData, ParametrosWhere whereEnt,
			ParametrosWhere whereDoc, int previsao, ParametrosWhere whereOper, Date dtPagarIni, Date dtPagarFim, Date dtPagoIni, Date dtPagoFim, Date dtReceberIni, Date dtReceberFim, Date dtRecebidoIni, Date dtRecebidoFim) throws Exception {

		// A query is built only if at least one of the four flags is true. With all four false the
		// method returns null from the else branch, without opening a session.
		if (isReceber || isRecebido || isPagar || isPago) {
			String wReceber = " AND ", wRecebido = " AND ", wPagar = " AND ", wPago = " AND ";

			// useDtVctoR selects the due-date column for both the to-receive and the to-pay
			// ranges. usePgtoData selects da02dtpgto or da02dtbaixa for both settled ranges. Each
			// range keeps its own pair of placeholders.
			wReceber += (useDtVctoR ? " da02dtvctor " : " da02dtvcton ") + " BETWEEN :dtReceberIni AND :dtReceberFim ";
			wRecebido += (usePgtoData ? " da02dtpgto " : " da02dtbaixa ") + " BETWEEN :dtRecebidoIni AND :dtRecebidoFim ";
			wPagar += (useDtVctoR ? " da02dtvctor " : " da02dtvcton ") + " BETWEEN :dtPagarIni AND :dtPagarFim ";
			wPago += (usePgtoData ? " da02dtpgto " : " da02dtbaixa ") + " BETWEEN :dtPagoIni AND :dtPagoFim ";

			/* Condição de seleção */ 
			String wReceberSQL = isReceber ? " OR (da02rp = 0 and da02quita = 0 " + wReceber + ")" : "";
			// Each enabled flag contributes one OR group that combines an rp value, quita 0 or
			// quita above 0, and that group's date range.
			String wRecebidoSQL = isRecebido ? " OR (da02rp = 0 and da02quita > 0 " + wRecebido + ")" : "";
			String wPagarSQL = isPagar ? " OR (da02rp = 1 and da02quita = 0 " + wPagar + ")" : "";
			String wPagoSQL = isPago ? " OR (da02rp = 1 and da02quita > 0 " + wPago + ")" : "";
			String whereFin = wReceberSQL + wRecebidoSQL + wPagarSQL + wPagoSQL;
			// Every group starts with " OR ", which is four characters, so substring(4) removes
			// the leading one. For example, with isReceber and isPago alone the chain becomes
			// "(da02rp = 0 ...) OR (da02rp = 1 ...)". It is then wrapped in one more pair of
			// parentheses, so the whole OR chain is evaluated before the AND filters that follow.
			whereFin = whereFin.substring(4);
			whereFin = "(" + whereFin + ")";

			String wPrev = previsao == 0 ? " AND da02prev = 0 " : previsao == 1 ? " AND da02prev = 1 " : "";
			Session session = null;
			try {
				session = openSession();
				// GROUP BY da02ent returns each entity id once, however many of its documents
				// match. The INNER joins to Ab02, Ab19 and Ab80 drop documents lacking any of
				// them.
				final Query query = session.createQuery("SELECT da02ent FROM da02 INNER JOIN Ab02 ON ab02id = da02port "
						+ "INNER JOIN Ab19 ON ab19id = da02oper INNER JOIN Ab80 ON ab80id = da02ent WHERE " + whereFin + wPrev + whereEnt.getWhere("AND") + whereDoc.getWhere("AND") + whereOper.getWhere("AND") + getWherePadrao("AND", Da02.class) + " GROUP BY da02ent");
				query.setParametrosWhere(whereDoc);
				query.setParametrosWhere(whereEnt);
				query.setParametrosWhere(whereOper);
				// Only the ranges whose group was added to the text are bound, checked with the
				// same four flags that built it.
				if (isReceber) {
					query.setParametro("dtReceberIni", dtReceberIni);
					query.setParametro("dtReceberFim", dtReceberFim);
				}
				if (isRecebido) {
					query.setParametro("dtRecebidoIni", dtRecebidoIni);
					query.setParametro("dtRecebidoFim", dtRecebidoFim);
				}
				if (isPago) {
					query.setParametro("dtPagoIni", dtPagoIni);
					query.setParametro("dtPagoFim", dtPagoFim);
				}
				if (isPagar) {
					query.setParametro("dtPagarIni", dtPagarIni);
					query.setParametro("dtPagarFim", dtPagarFim);
				}

				return query.getList(MultiSQLType.LONG);			
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao selecionar ids das entidades com documentos a receber/recebidos/a pagar/pagos.", e);
			} finally {
				closeSession(session);
			}
		} else {
			return null;
		}
	}

	/**
	 * Selecionar documentos, conforme tipo de documento selecionado.
	 * 
	 * @param int TIPO (0-Receber, 1-Recebidos, 2-A pagar, 3-Pago)
	 * @param boolean Usar data de vencimento real
	 * @param Long ab80id
	 * @param ParametrosWhere
	 * @param ParametrosWhere
	 * @param boolean Usar data de pagamento
	 * @param Date dataIni
	 * @param Date dataFim
	 * @return ListResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findDocByEntidadesPortOper(int tipo, boolean useVctoR, Long ab80id, ParametrosWhere whereDoc, ParametrosWhere whereOper, boolean usePgto, Date dataIni, Date dataFim, int previsao)
			throws BancoDadosException {
		// tipo 0 and 2 filter the due-date range on the column useVctoR picks, together with quita
		// 0. tipo 1, 3 and any other value filter da02dtpgto (when usePgto is set) or da02dtbaixa
		// instead, with no quita condition.
		String wData = "";
		if (tipo == 0 || tipo == 2) {
			wData = useVctoR ? " AND da02dtvctor BETWEEN :dataIni AND :dataFim AND da02quita = 0" : " AND da02dtvcton BETWEEN :dataIni AND :dataFim AND da02quita = 0";
		} else {
			wData = usePgto ? " AND da02dtpgto BETWEEN :dataIni AND :dataFim " : " AND da02dtbaixa BETWEEN :dataIni AND :dataFim ";
		}

		String wPrev = previsao == 0 ? " AND da02prev = 0 " : previsao == 1 ? " AND da02prev = 1 " : "";
		// The ordering follows useVctoR for every tipo, including 1 and 3, whose filter is on the
		// payment or baixa date.
		final String ORDER = useVctoR ? " ORDER BY ab80codigo, da02dtvctor" : " ORDER BY ab80codigo, da02dtvcton";
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT ab80codigo, ab15codigo, da02num, da02serie, da02parcela, da02quita, da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da02dtlimdesc, ab02codigo, ab02nome, ab19codigo, ab19descr, da02valor, da02juros, da02multa, da02encargos, da02desconto, da02valorq, da02jurosq, da02multaq, da02encargosq, da02descontoq, da02lct, ab80id, da02id, ab49codigo, ab49descr "
					+ "FROM Da02 "
					+ "INNER JOIN Ab15 ON ab15id = da02tipo "
					+ "INNER JOIN Ab80 ON ab80id = da02ent "
					+ "INNER JOIN Aa80 ON aa80id = ab80ent "
					+ "INNER JOIN Ab02 ON ab02id = da02port "
					+ "INNER JOIN Ab19 ON ab19id = da02oper "
					+ "INNER JOIN Ab49 ON ab49id = da02codlct "
					+ "WHERE da02rp = :rp AND da02ent = :ab80id " + wPrev + wData + whereDoc.getWhere("AND") + whereOper.getWhere("AND") + getWherePadrao("AND", Da02.class) + ORDER);

			// rp is 0 for tipo 0 or 1 and 1 otherwise. For example, tipo 3 gives rp 1 with the
			// payment or baixa date filter, while tipo 2 gives rp 1 with the due-date filter and
			// quita 0.
			query.setParametro("rp", tipo == 0 || tipo == 1 ? 0 : 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFim", dataFim);
			query.setParametro("ab80id", ab80id);
			query.setParametrosWhere(whereOper);
			query.setParametrosWhere(whereDoc);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos a receber/recebidos/a pagar/pagos conforme tipo selecionado - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * This differs from findDocByEntidadesPortOper in three ways. Settled tipos always filter
	 * da02dtpgto. The Ab80 and Aa80 columns come through LEFT joins on da02rep0 rather than
	 * da02ent, while the WHERE still tests da02ent. The Ab49 operation list may also be excluded.
	 * The tipo and rp codes are otherwise the same.
	 */
	public ListResultSet findByEntidadeDocPortOper(int tipo, boolean useVctoR, Long idAb80, ParametrosWhere whereDoc, ParametrosWhere whereOper, ParametrosWhere whereTipo, Date dataIni, Date dataFim, int previsao, boolean excluirOperacoes)
			throws BancoDadosException {
		String wData = "";
		if (tipo == 0 || tipo == 2) {
			wData = useVctoR ? " AND da02dtvctor BETWEEN :dataIni AND :dataFim AND da02quita = 0" : " AND da02dtvcton BETWEEN :dataIni AND :dataFim AND da02quita = 0";
		} else {
			wData = " AND da02dtpgto BETWEEN :dataIni AND :dataFim ";
		}

		String wPrev = previsao == 0 ? " AND da02prev = 0 " : previsao == 1 ? " AND da02prev = 1 " : "";
		// When excluirOperacoes is true no operation filter is added. When it is false, rows whose
		// Ab49 ab49oper is in the fixed list are left out.
		String wFilterOperation = excluirOperacoes ? "" : " AND ab49oper NOT IN (4, 5, 10, 11) ";
		// The ordering uses the due-date column useVctoR picks, whatever tipo is.
		final String ORDER = useVctoR ? " ORDER BY da02dtvctor" : " ORDER BY da02dtvcton";
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02dtvcton, da02dtvctor, da02dtbaixa, da02dtpgto, da02valor, da02juros, da02multa, da02encargos, da02desconto, da02valorq, da02liquidoq, da02jurosq, da02multaq, da02encargosq, da02descontoq, da02dtlcto, da02dtemis, da02dtlimdesc, ab02codigo, ab02nome, ab19codigo, ab19descr, da02prev, da02nossonum, da02obs, da02spcdata, da02spcnome, ab80codigo, aa80na, da02txcomis0, da10codigo, da10nome, da02id "
					+ "FROM Da02 " 
					+ "INNER JOIN Ab15 ON ab15id = da02tipo " 
					+ "INNER JOIN Ab02 ON ab02id = da02port "
					+ "INNER JOIN Ab49 ON ab49id = da02codlct " 
					+ "INNER JOIN Ab19 ON ab19id = da02oper " 
					+ "LEFT JOIN Ab80 ON ab80id = da02rep0 "
					+ "LEFT JOIN Aa80 ON aa80id = ab80ent "
					+ "LEFT JOIN Da11 ON da11id = da02lct "
					+ "LEFT JOIN Da10 ON da10id = da11ctac "
					+ "WHERE da02rp = :rp AND da02ent = :idAb80 " + wPrev + wData + wFilterOperation + whereDoc.getWhere("AND") + whereOper.getWhere("AND") + whereTipo.getWhere("AND") + getWherePadrao("AND", Da02.class) + ORDER);
			// rp follows the same tipo rule as findDocByEntidadesPortOper: 0 for tipo 0 and 1, 1
			// for everything else.
			query.setParametro("rp", tipo == 0 || tipo == 1 ? 0 : 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFim", dataFim);
			query.setParametro("idAb80", idAb80);
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereOper);
			query.setParametrosWhere(whereDoc);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos a receber/recebidos/a pagar/pagos - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * This is the same query as findByEntidadeDocPortOper plus a closed emission-date range on
	 * da02dtemis. All tipo, previsao and operation codes behave identically.
	 */
	public ListResultSet findByEntidadeDocPortOperByDataEmissao(int tipo, Date dataEmisIni, Date dataEmisFim, boolean useVctoR, Long idAb80, ParametrosWhere whereDoc, ParametrosWhere whereOper, ParametrosWhere whereTipo, Date dataIni, Date dataFim, int previsao, boolean excluirOperacoes)
			throws BancoDadosException {
		String wData = "";
		if (tipo == 0 || tipo == 2) {
			wData = useVctoR ? " AND da02dtvctor BETWEEN :dataIni AND :dataFim AND da02quita = 0" : " AND da02dtvcton BETWEEN :dataIni AND :dataFim AND da02quita = 0";
		} else {
			wData = " AND da02dtpgto BETWEEN :dataIni AND :dataFim ";
		}

		String wPrev = previsao == 0 ? " AND da02prev = 0 " : previsao == 1 ? " AND da02prev = 1 " : "";
		String wFilterOperation = excluirOperacoes ? "" : " AND ab49oper NOT IN (4, 5, 10, 11) ";
		final String ORDER = useVctoR ? " ORDER BY da02dtvctor" : " ORDER BY da02dtvcton";
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02dtvcton, da02dtvctor, da02dtbaixa, da02dtpgto, da02valor, da02juros, da02multa, da02encargos, da02desconto, da02valorq, da02liquidoq, da02jurosq, da02multaq, da02encargosq, da02descontoq, da02dtlcto, da02dtemis, da02dtlimdesc, ab02codigo, ab02nome, ab19codigo, ab19descr, da02prev, da02nossonum, da02obs, da02spcdata, da02spcnome, ab80codigo, aa80na, da02txcomis0, da10codigo, da10nome, da02id "
					+ "FROM Da02 " 
					+ "INNER JOIN Ab15 ON ab15id = da02tipo " 
					+ "INNER JOIN Ab02 ON ab02id = da02port "
					+ "INNER JOIN Ab49 ON ab49id = da02codlct " 
					+ "INNER JOIN Ab19 ON ab19id = da02oper " 
					+ "LEFT JOIN Ab80 ON ab80id = da02rep0 "
					+ "LEFT JOIN Aa80 ON aa80id = ab80ent "
					+ "LEFT JOIN Da11 ON da11id = da02lct "
					+ "LEFT JOIN Da10 ON da10id = da11ctac "
					+ "WHERE da02rp = :rp AND da02ent = :idAb80 AND da02dtemis BETWEEN :dataEmisIni AND :dataEmisFim " + wPrev + wData + wFilterOperation + whereDoc.getWhere("AND") + whereOper.getWhere("AND") + whereTipo.getWhere("AND") + getWherePadrao("AND", Da02.class) + ORDER);
			query.setParametro("rp", tipo == 0 || tipo == 1 ? 0 : 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFim", dataFim);
			query.setParametro("idAb80", idAb80);
			query.setParametro("dataEmisIni", dataEmisIni);
			query.setParametro("dataEmisFim", dataEmisFim);
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereOper);
			query.setParametrosWhere(whereDoc);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos a receber/recebidos/a pagar/pagos - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Seleciona dos documentos a realizar ou realizados de forma agrupada pela
	 * data de vencimento.
	 * 
	 * @param realizar
	 * @param dtPgtoIni
	 * @param dtPgtoFin
	 * @param filtrarVcto Indica se ir&aacute; filtrar a data de vencimento.
	 * @param vctoReceber Indica se ir&aacute; usar a data de vencimento para
	 *            receber.
	 * @param dtVctoIni
	 * @param dtVctoFin
	 * @param prev
	 * @param condicao
	 * @param oper
	 * @param port
	 * @return
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unused")
	public ListResultSet findDoctosARealizarOrRealizadoOrderByVcto(
			boolean realizar,
			Date dtPgtoIni,
			Date dtPgtoFin,
			boolean filtrarVcto,
			boolean vctoReceber,
			Date dtVctoIni,
			Date dtVctoFin,
			int prev,
			ParametrosWhere condicao,
			ParametrosWhere oper,
			ParametrosWhere port) throws BancoDadosException {

		ListResultSet result = null;
		Session session = null;
		try {
			session = openSession();

			String ind = "";
			// When realizar is set, the face-value columns are selected (da02valor with its
			// charges, discount and dates). Otherwise the settled columns ending in q are
			// selected, plus da02liquidoq. Either way the chosen due-date column is aliased data,
			// which the ORDER BY uses after da02rp.
			String cols = realizar
				? "da02valor, da02juros, da02multa, da02encargos, da02desconto, da02dtvcton, da02dtlimdesc, "
					+ (vctoReceber ? "da02dtvctor as data "
						: "da02dtvcton as data ")
				: "da02valorq, da02jurosq, da02multaq, da02encargosq, da02descontoq, da02liquidoq, "
					+ (vctoReceber ? "da02dtvctor as data "
						: "da02dtvcton as data ");
			String order = ", data";
			String where = "";
			String dt = "";

			// realizar keeps quita 0 rows, and otherwise quita above 0 is required. filtrarVcto
			// adds the due-date range on the column vctoReceber picks, and without it no due-date
			// condition is applied.
			if (realizar) {
				where =
					filtrarVcto
						? vctoReceber ? "da02quita = 0 AND da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin"
							: "da02quita = 0 AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin"
						: "da02quita = 0";
			} else {
				where =
					filtrarVcto
						? vctoReceber ? "da02quita > 0 AND da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin"
							: "da02quita > 0 AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin"
						: "da02quita > 0";

				// Only the settled branch filters by payment date, so dtPgtoIni and dtPgtoFin are
				// ignored when realizar is true. The bindings below follow the same two flags.
				dt = " AND da02dtpgto BETWEEN :dtPgtoIni AND :dtPgtoFin ";
			}

			// prev 0 and 1 filter da02prev; any other value leaves it unfiltered.
			String previsao =
				prev == 0
					? " AND da02prev = 0 "
					: prev == 1 ? " AND da02prev = 1 " : "";

			// Ab15, Ab19 and Ab02 are joined without selecting any of their columns. The oper,
			// condicao and port fragments appended afterwards may refer to them, and the INNER
			// joins also drop documents missing any of the three.
			Query query =
				session
					.createQuery("SELECT da02rp, "
						+ cols
						+ "FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab19 ON ab19id = da02oper INNER JOIN Ab02 ON ab02id = da02port "
						+ "WHERE " + where + previsao + dt
						+ oper.getWhere("AND") + condicao.getWhere("AND")
						+ port.getWhere("AND")
						+ getWherePadrao("AND", Da02.class) + " ORDER BY da02rp"
						+ order);
			// The due-date placeholders exist only when filtrarVcto built them into the where
			// text, so they are bound under the same flag.
			if (filtrarVcto) {
				query.setParametro("dtVctoIni", dtVctoIni);
				query.setParametro("dtVctoFin", dtVctoFin);
			}
			if (!realizar) {
				query.setParametro("dtPgtoIni", dtPgtoIni);
				query.setParametro("dtPgtoFin", dtPgtoFin);
			}
			query.setParametrosWhere(oper);
			query.setParametrosWhere(port);
			query.setParametrosWhere(condicao);
			result = query.getListResultSet();
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar documentos por data de vencimento - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Seleciona os documentos a realizar ou realizados agrupando por entidade.
	 * 
	 * @param realizar
	 * @param dtPgtoIni
	 * @param dtPgtoFin
	 * @param filtrarVcto Indica se ir&aacute; filtrar a data de vencimento.
	 * @param vctoReceber Indica se ir&aacute; usar a data de vencimento para
	 *            receber.
	 * @param dtVctoIni
	 * @param dtVctoFin
	 * @param prev
	 * @param condicao
	 * @param oper
	 * @param port
	 * @return
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unused")
	public ListResultSet findDoctosARealizarOrRealizadoOrderByEnt(
			boolean realizar,
			Date dtPgtoIni,
			Date dtPgtoFin,
			boolean filtrarVcto,
			boolean vctoReceber,
			Date dtVctoIni,
			Date dtVctoFin,
			int prev,
			ParametrosWhere condicao,
			ParametrosWhere oper,
			ParametrosWhere port) throws BancoDadosException {

		ListResultSet result = null;
		Session session = null;
		try {
			session = openSession();

			String ind = "";
			// Same filters as findDoctosARealizarOrRealizadoOrderByVcto. The selected columns add
			// the entity code and aa80na, and rows sort by da02rp and then aa80na instead of by
			// due date.
			String cols = realizar
				? "da02valor, da02juros, da02multa, da02encargos, da02desconto, da02dtlimdesc, da02dtvcton, ab80codigo, aa80na "
				: "da02valorq, da02jurosq, da02multaq, da02encargosq, da02descontoq, da02liquidoq, ab80codigo, aa80na ";
			String order = ", aa80na";
			String where = "";
			String dt = "";

			// The quita and due-date logic is copied from
			// findDoctosARealizarOrRealizadoOrderByVcto, so a change to one usually belongs in
			// both.
			if (realizar) {
				where =
					filtrarVcto
						? vctoReceber ? "da02quita = 0 AND da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin"
							: "da02quita = 0 AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin"
						: "da02quita = 0";
			} else {
				where =
					filtrarVcto
						? vctoReceber ? "da02quita > 0 AND da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin"
							: "da02quita > 0 AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin"
						: "da02quita > 0";

				dt = " AND da02dtpgto BETWEEN :dtPgtoIni AND :dtPgtoFin ";
			}

			String previsao =
				prev == 0
					? " AND da02prev = 0 "
					: prev == 1 ? " AND da02prev = 1 " : "";

			// Ab80 and Aa80 are INNER joined here to supply the entity columns, so documents whose
			// entity rows are missing do not appear.
			Query query =
				session
					.createQuery("SELECT da02rp, "
						+ cols
						+ "FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab80 "
						+ "ON ab80id = da02ent INNER JOIN Aa80 ON aa80id = ab80ent "
						+ "INNER JOIN Ab19 ON ab19id = da02oper INNER JOIN Ab02 ON ab02id = da02port "
						+ "WHERE " + where + previsao + dt
						+ oper.getWhere("AND") + condicao.getWhere("AND")
						+ port.getWhere("AND")
						+ getWherePadrao("AND", Da02.class) + " ORDER BY da02rp"
						+ order);

			if (filtrarVcto) {
				query.setParametro("dtVctoIni", dtVctoIni);
				query.setParametro("dtVctoFin", dtVctoFin);
			}
			if (!realizar) {
				query.setParametro("dtPgtoIni", dtPgtoIni);
				query.setParametro("dtPgtoFin", dtPgtoFin);
			}
			query.setParametrosWhere(oper);
			query.setParametrosWhere(port);
			query.setParametrosWhere(condicao);
			result = query.getListResultSet();
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao agrupar os documentos por entidade - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Busca os documentos a realizar que ainda n&atilde;o foram remetidos a
	 * cobran&ccedil;a ou pagamento.
	 * 
	 * @param realizar Indica se ir&aacute; pagar
	 * @param numI
	 * @param numF
	 * @param dtEmisI
	 * @param dtEmisF
	 * @param dtVctoI
	 * @param dtVctoF
	 * @param prev
	 * @param condicao
	 * @param oper
	 * @param tipo
	 * @param ent
	 * @param incluirEnviados Indica se devem ser listados os itens j&aacute;
	 *            remetidos
	 * @param vctoDiferenteEmis Indica se devem ser listados somente os
	 *            documentos que t&ecirc;m a data de vencimento diferente da
	 *            data de emiss&atilde;o.
	 * @return
	 * @throws BancoDadosException Exce&ccedil;&atilde;o
	 */
	public List<Da02> findDoctosARealizarNaoEnviadosACobOrPgto(
			boolean realizar,
			Integer numI,
			Integer numF,
			Date dtEmisI,
			Date dtEmisF,
			Date dtVctoI,
			Date dtVctoF,
			int prev,
			ParametrosWhere condicao,
			ParametrosWhere oper,
			ParametrosWhere tipo,
			ParametrosWhere ent,
			boolean incluirEnviados,
			boolean vctoDiferenteEmis) throws BancoDadosException {

		List<Da02> result = null;
		Session session = null;
		try {
			session = openSession();

			// With incluirEnviados false, any document whose id appears in da022docum of Da022 is
			// left out; with it true, those rows are kept.
			String filtroEnviados =
				!incluirEnviados
					? " AND da02id NOT IN(SELECT da022docum FROM Da022)"
					: "";

			String previsao =
				prev == 0
					? " AND da02prev = 0 "
					: prev == 1 ? " AND da02prev = 1 " : "";

			// vctoDiferenteEmis keeps only rows whose normal due date differs from the emission
			// date, which excludes documents due on the day they were issued.
			String vctoDiferente =
				vctoDiferenteEmis ? " AND da02dtvcton <> da02dtemis " : "";

			// Besides the ranges, every row must have quita 0 and da02pgtoautoriz equal to :pgto,
			// which is bound to 1 below. Ab15, Ab80, Ab19 and Ab02 are INNER joins.
			Query query =
				session
					.createQuery("SELECT * FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo "
						+ "INNER JOIN Ab80 ON ab80id = da02ent INNER JOIN Ab19 ON ab19id = da02oper "
						+ "INNER JOIN Ab02 ON ab02id = da02port WHERE da02rp = :rp AND "
						+ "da02quita = 0 AND da02pgtoautoriz = :pgto AND "
						+ "da02num BETWEEN :numIni AND :numFin AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND "
						+ "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin "
						+ vctoDiferente + previsao + tipo.getWhere("AND")
						+ oper.getWhere("AND") + ent.getWhere("AND")
						+ condicao.getWhere("AND") + filtroEnviados
						+ getWherePadrao("AND", Da02.class)
						+ " ORDER BY da02tipo, da02num, da02serie, da02parcela");

			// realizar true binds rp 0, per the class-wide mapping.
			query.setParametro("rp", realizar ? 0 : 1);
			query.setParametro("pgto", 1);
			query.setParametro("numIni", numI);
			query.setParametro("numFin", numF);
			query.setParametro("dtEmisIni", dtEmisI);
			query.setParametro("dtEmisFin", dtEmisF);
			query.setParametro("dtVctoIni", dtVctoI);
			query.setParametro("dtVctoFin", dtVctoF);
			query.setParametrosWhere(tipo);
			query.setParametrosWhere(ent);
			query.setParametrosWhere(oper);
			query.setParametrosWhere(condicao);

			result = query.getList(MultiSQLType.ENTIDADE);
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar os documentos a realizar - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Seleciona os documentos por entidade e data de lan&ccedil;amento.<br>
	 * Condi&ccedil;&otilde;es:
	 * <p>
	 * (data baixa entre a data inicial e final OU data lcto entre data
	 * inicial e final) OU (data lcto <= data final E (data baixa nula OU
	 * data baixa >= data final))
	 * </p>
	 * 
	 * @param realizar Indica se ir&aacute; pagar
	 * @param tipo
	 * @param oper
	 * @param port
	 * @param ini
	 * @param fim
	 * @param todosPrev
	 * @param ordenarPorCodigo Indica se dever&aacute; ordenar pelo c&oacute;digo (<code>true</code>) ou
	 *            pelo nome da entidade(<code>false</code>).
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findDocByEntidadeAndDtLcto(
			boolean realizar,
			ParametrosWhere tipo,
			ParametrosWhere oper,
			ParametrosWhere port,
			Date ini,
			Date fim,
			boolean todosPrev,
			boolean ordenarPorCodigo) throws BancoDadosException {
		final String prev = todosPrev ? "" : " AND da02prev = 0 ";
		// ordenarPorCodigo sorts by entity code; otherwise aa80nome comes first and the code
		// breaks ties. Launch date, number, due date and parcela follow in both cases.
		final String ORDER_BY =
			ordenarPorCodigo
				? " ORDER BY ab80codigo, da02dtlcto, da02num, da02dtvcton, da02parcela"
				: " ORDER BY aa80nome, ab80codigo, da02dtlcto, da02num, da02dtvcton, da02parcela";

		Session session = null;
		try {
			session = openSession();
			// Ab805 and Ab21 are each joined twice under different aliases, one pair for ab805tipo
			// 0 and one for ab805tipo 1, both restricted to ab805seq 1. Each pair fills its own
			// column, ab21codigocli or ab21codigofor. Because all four are LEFT joins, an entity
			// lacking either row still appears, with that code empty.
			Query query =
				session
					.createQuery("SELECT ab80id, ab80codigo, aa80nome, aa80na, ab21cli.ab21codigo as ab21codigocli, ab21for.ab21codigo as ab21codigofor, da02dtlcto, ab15codigo, da02num, da02serie, da02parcela, "
						+ "da02quita, ab02nome, da02dtemis, da02dtvcton, da02dtbaixa, da02dtlimdesc, da02valor, da02valorq, da02jurosq, da02multaq, da02encargosq, "
						+ "da02descontoq, da02descr, da02rp, da11hist "
						+ "FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo "
						+ "INNER JOIN Ab80 ON ab80id = da02ent "
						+ "INNER JOIN Aa80 ON aa80id = ab80ent "
						+ "INNER JOIN Ab02 ON ab02id = da02port "
						+ "INNER JOIN Ab49 ON ab49id = da02codlct "
						+ "LEFT JOIN Ab805 ab805cli ON ab805cli.ab805ent = ab80id "
						+ "AND ab805cli.ab805tipo = 0 AND ab805cli.ab805seq = 1 "
						+ "LEFT JOIN Ab21 ab21cli ON ab21cli.ab21id = ab805cli.ab805cta "
						+ "LEFT JOIN Ab805 ab805for ON ab805for.ab805ent = ab80id "
						+ "AND ab805for.ab805tipo = 1 AND ab805for.ab805seq = 1 "
						+ "LEFT JOIN Ab21 ab21for ON ab21for.ab21id = ab805for.ab805cta "
						+ "LEFT JOIN Da11 ON da11id = da02lct "
						+ "WHERE da02rp = :rp AND ((da02dtbaixa BETWEEN :dataIni AND :dataFim OR da02dtlcto BETWEEN :dataIni AND :dataFim) OR "
						+ "(da02dtlcto <= :dataFim AND (da02dtbaixa IS NULL OR da02dtbaixa >= :dataFim))) "
						+ prev + tipo.getWhere("AND") + oper.getWhere("AND")
						+ port.getWhere("AND")
						+ getWherePadrao("AND", Da02.class) + ORDER_BY);
			// With ini on day 1 and fim on day 31 of a month, a document launched on day 10 of the
			// month before that has no baixa passes through the second branch. A document launched
			// in that earlier month and settled on day 15 of it matches neither branch and is
			// excluded.
			query.setParametro("rp", realizar ? 0 : 1);
			query.setParametro("dataIni", ini);
			query.setParametro("dataFim", fim);
			query.setParametrosWhere(tipo);
			query.setParametrosWhere(oper);
			query.setParametrosWhere(port);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar documentos a por entidade e data lançamento - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Soma os documentos a realizar n&atilde;o subsequente a data.<br>
	 * Cl&aacute;usulas previstas:<br>
	 * <p>
	 * <code>da02dtlcto <= data AND (da02dtbaixa IS NULL OR da02dtbaixa > data)</code>
	 * </p>
	 * 
	 * @param realizar Indica se ir&aacute; pagar
	 * @param condicao
	 * @param oper
	 * @param data
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findSomaDocARealizarByPeriodoAndEntidade(
			final boolean realizar,
			ParametrosWhere condicao,
			ParametrosWhere oper,
			Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Sums da02valor per entity code for documents launched on or before data and either
			// not yet settled or settled strictly after data. For example, with data on day 31, a
			// row launched on day 10 with baixa on a later day counts, while a row whose baixa is
			// on day 31 itself does not.
			Query query =
				session
					.createQuery("SELECT ab80codigo, SUM(da02valor) as valor FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo "
						+ "INNER JOIN Ab80 ON ab80id = da02ent "
						+ "WHERE da02rp = :rp AND da02prev = :prev AND "
						+ "da02dtlcto <= :data AND (da02dtbaixa IS NULL OR da02dtbaixa > :data) "
						+ condicao.getWhere("AND") + oper.getWhere("AND")
						+ getWherePadrao("AND", Da02.class) + " GROUP BY ab80codigo");
			query.setParametro("rp", realizar ? 0 : 1);
			// prev is bound to 0, so rows with da02prev set never enter the sum.
			query.setParametro("prev", 0);
			query.setParametro("data", data);
			query.setParametrosWhere(condicao);
			query.setParametrosWhere(oper);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar documentos a realizar por período - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Seleciona os documentos a realizar por per&iacute;odo.
	 * 
	 * @param realizar Indica se ir&aacute; pagar (0) ou se ir&aacute; receber (1).
	 * @param id ID da entidade.
	 * @param dt Data das datas lan&ccedil;amento/baixa.
	 * @return
	 * @throws BancoDadosException Exce&ccedil;&atilde;o.
	 */
	public List<Da02> findSomaDocARealizarByPeriodo(
			final boolean realizar,
			final Long id,
			final Date dt) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Returns the matching rows themselves for one entity; no sum is computed. The launch
			// and baixa test is the same as in findSomaDocARealizarByPeriodoAndEntidade, but that
			// method's da02prev filter is absent here.
			Query query =
				session
					.createQuery("SELECT * FROM Da02 WHERE da02rp = :rp AND "
						+ "da02dtlcto <= :data AND (da02dtbaixa IS NULL OR "
						+ "da02dtbaixa > :data) AND da02ent = :ab80id "
						+ getWherePadrao("AND", Da02.class));
			query.setParametro("rp", realizar ? 0 : 1);
			query.setParametro("data", dt);
			query.setParametro("ab80id", id);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar documentos a realizar por período - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lista os documentos por n&uacute;mero do movimento.
	 * 
	 * @param realizar Indica se ir&aacute; pagar (0) ou se ir&aacute; receber (1).
	 * @param numMovim
	 * @return
	 * @throws BancoDadosException Exce&ccedil;&atilde;o.
	 */
	public List<Da02> findDoctosByMovimento(
			final boolean realizar,
			final Long numMovim) throws BancoDadosException {
		List<Da02> result = null;

		Session session = null;
		try {
			session = openSession();
			// Joins Da022 on da022docum and keeps rows whose da022movim equals numMovim on the
			// side realizar selects. Results are sorted by type id, number, serie and parcela.
			Query query =
				session
					.createQuery("SELECT * FROM Da02 INNER JOIN Da022 ON da02id = da022docum WHERE "
						+ "da02rp = :rp AND da022movim = :numMovim "
						+ getWherePadrao("AND", Da02.class)
						+ " ORDER BY da02tipo, da02num, da02serie, da02parcela");
			query.setParametro("rp", realizar ? 0 : 1);
			query.setParametro("numMovim", numMovim);
			result = query.getList(MultiSQLType.ENTIDADE);
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar os documentos por movimento - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Seleciona a tesouraria dos documentos por entidade.
	 * 
	 * @param ab80id
	 * @param conc Indica o status de concilia&ccedil;&atilde;o.
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findTesourariaDoctosByEntidade(
			Long ab80id,
			int conc) throws BancoDadosException {

		ListResultSet result = null;

		Session session = null;
		// conc 2 adds no reconciliation condition; any other value compares da112conc with the
		// bound conc. The fragment ends in AND because da02ent follows it in the text.
		String condicao = conc == 2 ? "" : "da112conc = :conc AND ";
		try {
			session = openSession();

			// Da11 comes through da02lct and Da112 through da112lct. Ab15 is joined on da112tipo,
			// so the type code and name shown belong to the Da112 row, not to the document's own
			// da02tipo.
			Query query =
				session
					.createQuery("SELECT ab15codigo, ab15nome, da112num, da112dtemis, da112dtvcto, "
						+ "da112valor, da112numbco, da112agebco, da112ctabco, da112clibco, "
						+ "da112dtconc, da02rp "
						+ "FROM Da02 INNER JOIN Da11 ON da11id = da02lct "
						+ "INNER JOIN Da112 ON da112lct = da11id "
						+ "INNER JOIN Ab15 ON ab15id = da112tipo "
						+ "WHERE "
						+ condicao
						+ " da02ent = :idAb80 "
						+ getWherePadrao("AND", Da02.class)
						+ " ORDER BY ab15codigo, da112dtvcto");

			// conc is bound under the same test that put the placeholder into the text.
			if (conc != 2) {
				query.setParametro("conc", conc);
			}

			query.setParametro("idAb80", ab80id);
			result = query.getListResultSet();
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar a tesouraria dos documentos por entidade - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Seleciona a tesouraria dos documentos.
	 * 
	 * @param conc Indica o status de concilia&ccedil;&atilde;o.
	 * @param dtVctoIni
	 * @param dtVctoFin
	 * @param numI
	 * @param numF
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findTesourariasDoctos(
			int conc,
			Date dtVctoIni,
			Date dtVctoFin,
			Integer numI,
			Integer numF) throws BancoDadosException {

		ListResultSet result = null;

		Session session = null;
		// conc 2 means no da112conc filter, as in findTesourariaDoctosByEntidade. Here the
		// fragment starts with AND because it follows the number range.
		String condicao = conc == 2 ? "" : " AND da112conc = :conc ";
		try {
			session = openSession();

			// Da10 is INNER joined through da11ctac. Ab80 and Aa80 are LEFT joined through
			// da11ent, so rows whose Da11 has no entity still appear with empty entity columns.
			// Rows are ordered by Da112 due date, then type code.
			Query query =
				session
					.createQuery("SELECT ab15codigo, ab15nome, da112num, da112dtemis, da112dtconc, da112dtvcto, "
						+ "da112valor, da112numbco, da112agebco, da112ctabco, da112clibco, da112conc, "
						+ "ab80codigo, aa80na, da02rp, da02num, da02serie, da02parcela, da10codigo, da10nome "
						+ "FROM Da02 INNER JOIN Da11 ON da11id = da02lct "
						+ "INNER JOIN Da10 ON da10id = da11ctac "
						+ "INNER JOIN Da112 ON da112lct = da11id "
						+ "INNER JOIN Ab15 ON ab15id = da112tipo "
						+ "LEFT JOIN Ab80 ON ab80id = da11ent "
						+ "LEFT JOIN Aa80 ON aa80id = ab80ent "
						+ "WHERE da112dtvcto BETWEEN :dtVctoIni AND :dtVctoFin AND "
						+ "da112num BETWEEN :numI AND :numF "
						+ condicao
						+ getWherePadrao("AND", Da02.class)
						+ " ORDER BY da112dtvcto, ab15codigo");

			if (conc != 2) {
				query.setParametro("conc", conc);
			}

			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			query.setParametro("numI", numI);
			query.setParametro("numF", numF);
			result = query.getListResultSet();
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar a tesouraria dos documentos - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Seleciona e agrupa a tesouraria dos documentos.
	 * 
	 * @param conc Indica o status de concilia&ccedil;&atilde;o.
	 * @param filtrarVcto Indica se ir&aacute; filtrar a data de vencimento.
	 * @param dtVctoIni
	 * @param dtVctoFin
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findAgrupTesourariasDoctosByEnt(
			int conc,
			boolean filtrarVcto,
			Date dtVctoIni,
			Date dtVctoFin) throws BancoDadosException {

		ListResultSet result = null;

		Session session = null;
		// conc 2 and filtrarVcto false each contribute nothing. Each fragment that is present ends
		// in AND, ready for the next condition.
		String condicao = conc == 2 ? "" : "da112conc = :conc AND ";
		String vcto =
			filtrarVcto
				? "da112dtvcto BETWEEN :dtVctoIni AND :dtVctoFin AND "
				: "";

		try {
			session = openSession();

			// getWherePadrao receives an empty connector because each optional fragment already
			// ends with AND, so the default filter follows WHERE or the last AND directly. Rows
			// are summed per side, entity and reconciliation state, then ordered by da02rp and
			// aa80na.
			Query query =
				session
					.createQuery("SELECT da02rp, ab80codigo, aa80na, da112conc, SUM(da112valor) as valor FROM Da02 "
						+ "INNER JOIN Da11 ON da11id = da02lct "
						+ "INNER JOIN Da112 ON da112lct = da11id "
						+ "INNER JOIN Ab80 ON ab80id = da02ent "
						+ "INNER JOIN Aa80 ON aa80id = ab80ent "
						+ "WHERE "
						+ condicao
						+ vcto
						+ getWherePadrao("", Da02.class)
						+ " GROUP BY da02rp, ab80codigo, aa80na, da112conc "
						+ "ORDER BY da02rp, aa80na");

			if (conc != 2) {
				query.setParametro("conc", conc);
			}

			// The due-date range is bound only when filtrarVcto put it into the text.
			if (filtrarVcto) {
				query.setParametro("dtVctoIni", dtVctoIni);
				query.setParametro("dtVctoFin", dtVctoFin);
			}

			result = query.getListResultSet();
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar a tesouraria dos documentos por vencimento - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Lista os documentos a realizar, atualizando o saldo.
	 * 
	 * @param realizar Indica se ir&aacute; pagar (<code>false</code>) ou receber (<code>true</code>)
	 * @param vctoReceber Indica o campo da data de vencimento.<br>
	 *            <code>true</code> se ir&aacute; receber e o campo
	 *            ser&aacute; a data de vencimento para receber.<br>
	 *            <code>false</code> se ir&aacute; pagar e o campo ser&aacute; a data de
	 *            vencimento normal.
	 * @param data
	 * @param dtVencidos
	 * @param prev
	 * @param oper
	 * @param port
	 * @param tipo
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findDoctosARealizarBySaldo(
			boolean realizar,
			boolean vctoReceber,
			Date data,
			Date dtVencidos,
			int prev,
			ParametrosWhere oper,
			ParametrosWhere port,
			ParametrosWhere tipo) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// vctoReceber picks da02dtvctor; otherwise da02dtvcton is used for both the filter and
			// the selected vcto column.
			String cVcto = vctoReceber ? "da02dtvctor" : "da02dtvcton";
			// Without dtVencidos, every due date strictly before data passes. With it, only dates
			// strictly between dtVencidos and data pass, and both ends are excluded. For example,
			// dtVencidos on day 1 and data on day 10 keep dates from day 2 to day 9.
			String sVcto =
				dtVencidos == null
					? cVcto + " < :data "
					: " (" + cVcto + " > :dtVencidos AND " + cVcto
						+ " < :data) ";

			// prev 0 and 1 filter da02prev; other values keep both kinds.
			String previsao =
				prev == 0
					? " AND da02prev = 0 "
					: prev == 1 ? " AND da02prev = 1 " : "";

			// The chosen due-date column is also selected under the alias vcto. No ORDER BY is
			// given, so row order is left to the database.
			Query query =
				session
					.createQuery("SELECT da02rp, da02valor, da02juros, da02multa, da02encargos, "
						+ "da02desconto, da02dtlimdesc, da02dtvcton, ab80codigo, aa80na, ab15codigo, ab15nome, "
						+ cVcto
						+ " as vcto "
						+ "FROM Da02 "
						+ "INNER JOIN Ab15 ON ab15id = da02tipo "
						+ "INNER JOIN Ab19 ON ab19id = da02oper "
						+ "INNER JOIN Ab02 ON ab02id = da02port "
						+ "INNER JOIN Ab80 ON ab80id = da02ent "
						+ "INNER JOIN Aa80 ON aa80id = ab80ent "
						+ "WHERE "
						+ sVcto
						+ previsao
						+ " AND da02rp = :rp AND da02quita = 0 "
						+ port.getWhere("AND")
						+ oper.getWhere("AND")
						+ tipo.getWhere("AND")
						+ getWherePadrao("AND", Da02.class));
			query.setParametro("rp", realizar ? 0 : 1);
			query.setParametro("data", data);
			// dtVencidos is bound only when the interval form of sVcto, which contains
			// :dtVencidos, was chosen.
			if (dtVencidos != null) {
				query.setParametro("dtVencidos", dtVencidos);
			}
			query.setParametrosWhere(port);
			query.setParametrosWhere(tipo);
			query.setParametrosWhere(oper);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar documentos a realizar - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Lista os documentos a realizar.
	 * 
	 * @param realizar Indica se ir&aacute; pagar (<code>false</code>) ou receber (<code>true</code>)
	 * @param vctoReceber Indica o campo da data de vencimento.<br>
	 *            <code>true</code> se ir&aacute; receber e o campo
	 *            ser&aacute; a data de vencimento para receber.<br>
	 *            <code>false</code> se ir&aacute; pagar e o campo ser&aacute; a data de
	 *            vencimento normal.
	 * @param dtVctoI
	 * @param dtVctoF
	 * @param prev
	 * @param oper
	 * @param port
	 * @param tipo
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findDoctosARealizar(
			boolean realizar,
			boolean vctoReceber,
			Date dtVctoI,
			Date dtVctoF,
			int prev,
			ParametrosWhere oper,
			ParametrosWhere port,
			ParametrosWhere tipo) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// The selected due-date column and the range filter below both follow vctoReceber, so
			// the vcto column always holds the date the range was applied to.
			String cVcto =
				vctoReceber ? "da02dtvctor as vcto "
					: "da02dtvcton as vcto ";

			String sVcto =
				vctoReceber
					? "da02dtvctor BETWEEN :dtVctoI AND :dtVctoF "
					: "da02dtvcton BETWEEN :dtVctoI AND :dtVctoF ";

			String previsao =
				prev == 0
					? " AND da02prev = 0 "
					: prev == 1 ? " AND da02prev = 1 " : "";

			// Unlike findDoctosARealizarBySaldo, this returns the id, number fields, previsao
			// flag, portador and operacao for each row, and filters a closed range instead of a
			// cutoff date.
			Query query =
				session
					.createQuery("SELECT da02id, da02rp, da02num, da02serie, da02parcela, da02valor, da02juros, da02multa, da02encargos, "
						+ "da02desconto, da02dtlimdesc, da02dtvcton, ab80codigo, aa80na, da02prev, "
						+ "ab02codigo, ab02nome, ab19codigo, ab19descr, ab15codigo, ab15na, ab15nome, "
						+ cVcto
						+ "FROM Da02 "
						+ "INNER JOIN Ab15 ON ab15id = da02tipo "
						+ "INNER JOIN Ab19 ON ab19id = da02oper "
						+ "INNER JOIN Ab02 ON ab02id = da02port "
						+ "INNER JOIN Ab80 ON ab80id = da02ent INNER JOIN Aa80 ON aa80id = ab80ent "
						+ "WHERE "
						+ sVcto
						+ previsao
						+ " AND da02rp = :rp AND da02quita = 0 "
						+ port.getWhere("AND")
						+ oper.getWhere("AND")
						+ tipo.getWhere("AND")
						+ getWherePadrao("AND", Da02.class));
			// rp follows the class-wide mapping, and quita 0 is fixed in the text.
			query.setParametro("rp", realizar ? 0 : 1);
			query.setParametro("dtVctoI", dtVctoI);
			query.setParametro("dtVctoF", dtVctoF);
			query.setParametrosWhere(port);
			query.setParametrosWhere(tipo);
			query.setParametrosWhere(oper);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar documentos a realizar - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

  public List<Da02> findRemessaSPC(boolean emitido, ParametrosWhere whereAa80, ParametrosWhere whereAb15, Date dataInicial,
      Date dataFinal, boolean reenvio) throws BancoDadosException {
    // emitido true keeps quita 0 rows emitted in the range; false keeps quita above 0 rows paid in
    // the range. Both variants use the same two date placeholders.
    String where = "";
    if(emitido) {
      where += " AND da02quita = 0 AND da02dtemis BETWEEN :dataInicial AND :dataFinal ";
    } else {
      where += " AND da02quita > 0 AND da02dtpgto BETWEEN :dataInicial AND :dataFinal ";
    }
    where += reenvio ? " AND da02spcenv > 0 " : " AND da02spcenv IN (1, 3) ";
    
    Session session = null;
    
    try {
      session = openSession();
      Query query = session.createQuery("SELECT * FROM" 
          + " Da02"
          + " INNER JOIN Ab80 ON ab80id = da02ent"
          + " INNER JOIN Ab15 ON ab15id = da02tipo"
          + " WHERE da02rp = :rp " + where + whereAb15.getWhere("AND")+ whereAa80.getWhere("AND") + getWherePadrao("AND", Da02.class)
          + " ORDER BY da02num, da02serie, da02parcela, da02quita"); 
      // rp is always bound to 0, so only the receiving side is listed.
      query.setParametro("rp", 0);
      query.setParametro("dataInicial", dataInicial);
      query.setParametro("dataFinal", dataFinal);
      query.setParametrosWhere(whereAb15);
      query.setParametrosWhere(whereAa80);
      return query.getList(MultiSQLType.ENTIDADE);
    } catch(Exception e){
      throw new BancoDadosException("Erro ao selecionar os documentos financeiros para remessa (SPC) - Da02.", e);
    } finally {
      closeSession(session);
    }
  }
  
  public boolean existeDocumentoEnviadoAoSPC(Long idEntidade) throws BancoDadosException {
    
    Session session = null;
    
    try {
      session = openSession();
      // Counts the entity's rows whose da02spcenv is above 1 and reports whether that count is
      // above zero.
      Query query = session.createQuery("SELECT COUNT(*) FROM Da02 WHERE da02spcenv > 1 AND da02ent = :ab80id " + getWherePadrao("AND")); 
      query.setParametro("ab80id", idEntidade);
      
      Integer total = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
      
      return total > 0;
    } catch(Exception e){
      throw new BancoDadosException("Erro ao selecionar os documentos financeiros para remessa (SPC) - Da02.", e);
    } finally {
      closeSession(session);
    }
  }
  
  public List<Da02> findRemessaExclusaoSPC(ParametrosWhere whereAa80, ParametrosWhere whereAb15, Date dataInicial, Date dataFinal) throws BancoDadosException {
    Session session = null;
    
    try {
      session = openSession();
      
      StringBuilder sql = new StringBuilder();
      
      sql.append("SELECT * FROM Da02");
      sql.append(" INNER JOIN Ab80 ON ab80id = da02ent");
      sql.append(" INNER JOIN Ab15 ON ab15id = da02tipo");
      // Only receiving rows whose da02spcenv is 2 or 3 are candidates. rp is bound to 0 below.
      sql.append(" WHERE da02rp = :rp AND da02spcenv IN (2, 3)");
      // A row qualifies when either its emission date or its payment date falls in the range, so a
      // document emitted before the range but paid inside it is included.
      sql.append(" AND (da02dtemis BETWEEN :dataInicial AND :dataFinal OR da02dtpgto BETWEEN :dataInicial AND :dataFinal) ");
      sql.append(whereAb15.getWhere("AND") + whereAa80.getWhere("AND") + getWherePadrao("AND", Da02.class));
      sql.append(" ORDER BY da02num, da02serie, da02parcela, da02quita");
      
      Query query = session.createQuery(sql.toString());
      query.setParametro("rp", 0);
      query.setParametro("dataInicial", dataInicial);
      query.setParametro("dataFinal", dataFinal);
      query.setParametrosWhere(whereAb15);
      query.setParametrosWhere(whereAa80);
      return query.getList(MultiSQLType.ENTIDADE);
    } catch(Exception e){
      throw new BancoDadosException("Erro ao selecionar os documentos financeiros para remessa (SPC) - Da02.", e);
    } finally {
      closeSession(session);
    }
  }
  
  public ListResultSet findDocumentosVencidos(boolean isReceber, ParametrosWhere ab80, ParametrosWhere ab15, ParametrosWhere ab02, Date dtVctoIni, Date dtVctoFin, boolean vctoCliente) throws BancoDadosException {
    Session session = null;
    try {
      // vctoCliente picks da02dtvctor for the range; otherwise da02dtvcton is used.
      String campo_vencimento = "";
      if (!vctoCliente) {
        campo_vencimento = "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
      } else {
        campo_vencimento = "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin ";
      }

      session = openSession();
      // Every row must also have a normal due date strictly before the current moment, whichever
      // column the range uses. With vctoCliente true, both dates therefore constrain the result.
      // Rows are ordered by aa80na.
      Query query = session.createQuery("SELECT aa80na, ab80codigo, ab15codigo, ab15nome, da02num, da02parcela, da02serie," +
    	      " da02dtvcton, da02valor, da02multa, da02juros, da02encargos, ab19codigo, ab19descr, ab02codigo," +
  			" ab02nome, da02spcenv, da02spcdata, da02spcnome" +
      		" FROM Da02" +
  			" INNER JOIN Ab80 ON ab80id = da02ent" +
      		" INNER JOIN Aa80 ON aa80id = ab80ent" +
      		" INNER JOIN Ab15 ON ab15id = da02tipo" +
      		" INNER JOIN Ab02 ON ab02id = da02port" +
      		" INNER JOIN Ab19 ON ab19id = da02oper" +
      		" WHERE da02rp = :rp AND da02prev = 0 AND da02quita = 0 AND da02dtvcton < :data AND " + campo_vencimento +
          ab02.getWhere("AND") + ab80.getWhere("AND") + ab15.getWhere("AND") + getWherePadrao("AND", Da02.class) + " ORDER BY aa80na");
      query.setParametro("rp", isReceber ? 0 : 1);
      // The cutoff is taken when the parameters are bound, so two calls a moment apart can differ
      // for documents due at that boundary.
      query.setParametro("data", new Date());
      query.setParametro("dtVctoIni", dtVctoIni);
      query.setParametro("dtVctoFin", dtVctoFin);
      query.setParametrosWhere(ab80);
      query.setParametrosWhere(ab02);
      query.setParametrosWhere(ab15);

      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao encontrar documentos vencidos - Da02.", e);
    } finally {
      closeSession(session);
    }
  }
  
  /**
   * Sums da02valor under exactly the filter of findDocumentosVencidos, including the
   * current-moment cutoff, so the total matches the rows that method would list for the same
   * arguments.
   */
  public Decimal findTotalDoctosComVctoMenorQueDataAtual(boolean isReceber, ParametrosWhere parametroAb80, ParametrosWhere parametroAb15, ParametrosWhere parametroAb02, Date dtVctoIni, Date dtVctoFin, boolean vctoCliente) throws BancoDadosException {
    Session session = null;
    try {
      String campo_vencimento = "";
      if (!vctoCliente) {
        campo_vencimento = "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
      } else {
        campo_vencimento = "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin ";
      }   
      
      session = openSession();
      Query query = session.createQuery("SELECT SUM(da02valor) as total FROM Da02 " + 
          "INNER JOIN Ab80 ON ab80id = da02ent " +
          "INNER JOIN Aa80 ON aa80id = ab80ent " +
          "INNER JOIN Ab15 ON ab15id = da02tipo " +
          "INNER JOIN Ab02 ON ab02id = da02port " +
          "INNER JOIN Ab19 ON ab19id = da02oper " +
          "WHERE da02rp = :rp AND da02prev = 0 AND da02quita = 0 AND da02dtvcton < :data AND " + campo_vencimento +
          parametroAb02.getWhere("AND") + parametroAb80.getWhere("AND") + parametroAb15.getWhere("AND") + getWherePadrao("AND", Da02.class));
      query.setParametro("rp", isReceber ? 0 : 1);
      query.setParametro("data", new Date());
      query.setParametro("dtVctoIni", dtVctoIni);
      query.setParametro("dtVctoFin", dtVctoFin);
      query.setParametrosWhere(parametroAb80);
      query.setParametrosWhere(parametroAb02);
      query.setParametrosWhere(parametroAb15);

      // The sum is returned as the query yields it, with no Decimal zero substitution, unlike the
      // other sum methods in this class.
      return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao totalizar documentos com vencimento menor que data atual - Da02.", e);
    } finally {
      closeSession(session);
    }
  }

  public List<Da02> findDoctosByAdiantamento(Long da40id) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();

      // Lists the documents linked to one Da40 through da02adiant, oldest emission first, with
      // da02id breaking ties between rows emitted on the same date.
      Query query = session.createQuery("SELECT * FROM Da02 WHERE da02adiant = :da40id " + getWherePadrao("AND") + " ORDER BY da02dtemis, da02id");
      query.setParametro("da40id", da40id);

      return query.getList(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos por adiantamentos.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }
  
  
  public Decimal somarAmortizacoes(Long da40id, boolean isReceber, Date dtBaixaLimite) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();

      // With no dtBaixaLimite, every linked row counts. With one, only baixas strictly before that
      // date count, so a baixa on the limit date itself is left out.
      String periodo = "";
      if(dtBaixaLimite != null) {
        periodo = " AND da02dtbaixa < :dtInicial ";         
      }
      
      // Sums da02liquidoq for the Da40 on one side of the ledger. Rows whose Ab49 operation is in
      // the bound list are excluded.
      Query query = session.createQuery("SELECT SUM(da02liquidoq) FROM Da02 " +
          "INNER JOIN Ab49 ON ab49id = da02codlct " +
          "WHERE da02rp = :rp AND ab49oper NOT IN (:oper) AND da02adiant = :da40id " +
          periodo + 
          getWherePadrao("AND"));
      
      // The Integer array is bound to the single NOT IN placeholder, giving a two-element list.
      query.setParametro("oper", new Integer[] {8, 9});
      query.setParametro("rp", isReceber ? 0 : 1);
      query.setParametro("da40id", da40id);
      if(dtBaixaLimite != null) {
        query.setParametro("dtInicial", dtBaixaLimite);
      }
      return  (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao somar amortizações.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public ListResultSet findDocumentosByAdiantamento(Long da40id) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();

      // Same link and operation exclusion as somarAmortizacoes, but without the rp or date
      // filters. Each row is returned with its liquidoq as valor, ordered by baixa date.
      Query query = session.createQuery("SELECT da02id, da02dtemis, da02dtbaixa, (da02liquidoq) as valor, da02rp, da02tipo, da02num, da02serie, da02parcela FROM Da02 " +
                                        "INNER JOIN Ab49 ON ab49id = da02codlct " +
                                        "WHERE da02adiant = :da40id AND ab49oper NOT IN (:oper) " +
                                        getWherePadrao("AND") + " ORDER BY da02dtbaixa");
      query.setParametro("da40id", da40id);
      query.setParametro("oper", new Integer[] {8, 9});

      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos por adiantamentos.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public Da02 findDocumentoByLcto(Long da11id) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();

      Query query = session.createQuery("SELECT * FROM Da02 WHERE da02lct = :da11id " + getWherePadrao("AND"));
      query.setParametro("da11id", da11id);
      // Only one row is read even if several documents share the launch; findDocumentosByLcto
      // below returns all of them.
      query.setMaxResults(1);

      return (Da02) query.getUniqueResult(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar documento por id do lançamento financeiro.", e);
    } finally {
      RootDAO.closeSession(session);
    }    
  }
  
  public List<Da02> findDocumentosByLcto(Long da11id) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();

      // Returns every document whose da02lct is the given id, in no requested order.
      Query query = session.createQuery("SELECT * FROM Da02 WHERE da02lct = :da11id " + getWherePadrao("AND"));
      query.setParametro("da11id", da11id);

      return query.getList(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar documento por id do lançamento financeiro.", e);
    } finally {
      RootDAO.closeSession(session);
    }    
  }

  /**
   * Altera os dados do documento após a emissão via IDM
   * */
  public void alteraNumeroDocumentos(List<Long> idsDoctos, Integer numNossoNumIni) throws BancoDadosException {
    // A null list returns at once without opening a session. An empty list opens one, runs no
    // update and commits an empty transaction.
    if(idsDoctos == null) {
      return;
    }
    
    Session session = null;

    try {
      session = openSession();
      // All updates run inside one transaction. If any of them fails, the catch rolls back the
      // whole batch, so either every listed document is updated or none is.
      session.beginTransaction();
  
      // With numNossoNumIni null, only da02idmemis is set and da02nossonum keeps its value. The
      // single space keeps SET followed by valid text.
      String setNumero = numNossoNumIni != null ? "da02nossonum = :numero, " : " ";
      Integer proximoNumero = numNossoNumIni;
      
      // One UPDATE is issued per id, in list order. That order decides which document gets which
      // number.
      for (Long id : idsDoctos) {
        Query query = session.createQuery("UPDATE Da02 SET " + setNumero + " da02idmemis = :emiss WHERE da02id = :id");
        
        if(numNossoNumIni != null) {
          // Post-increment binds the current value and then advances it. With a starting value of
          // 100 and three ids, the documents receive 100, 101 and 102 in list order.
          query.setParametro("numero", proximoNumero++);
        }
        // da02idmemis is set to 1. findIdsToIdmDocumentos with enviadoIdm false then skips these
        // documents, because it keeps only da02idmemis = 0.
        query.setParametro("emiss", 1);
        query.setParametro("id", id);

        query.executeUpdate();
      }
      
      RootDAO.commit(session);

    } catch (Exception e) {
      // Rollback runs before the wrapped exception is thrown, so no partial numbering is
      // committed.
      RootDAO.rollback(session);
      throw new BancoDadosException("Erro ao alterar dados dos documentos impressos via IDM", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }
  
  /**
   * Atualiza o da02idmemis dos documentos impressos
   * */
  public void atualizaDocumentosImpressos(Set<Long> idsDocumentos) throws BancoDadosException {
    // A null set returns without opening a session. Otherwise one UPDATE covers all ids in a
    // single transaction.
    if(idsDocumentos == null) {
      return;
    }
    
    Session session = null;

    try {
      session = openSession();
      session.beginTransaction();
  
      // Unlike alteraNumeroDocumentos, this never touches da02nossonum. It only sets da02idmemis
      // to 1, and it does not append getWherePadrao, so the ids alone decide which rows change.
      final Query query = session.createQuery("UPDATE Da02 SET da02idmemis = :emiss WHERE da02id IN (:da02s)");
      query.setParametro("emiss", 1);
      query.setParametro("da02s", idsDocumentos);
      query.executeUpdate();

      RootDAO.commit(session);
    } catch (Exception e) {
      RootDAO.rollback(session);
      throw new BancoDadosException("Erro ao alterar dados dos documentos impressos via IDM", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  @SuppressWarnings("unchecked")
  public List<Da02> findDocumentosByIds(List<Long> idsDa02) {
    Session session = null;
    try {
      session = openSession();
      // This is the same query as findByIds, but it takes a List and declares no checked
      // exception. BancoDadosException is thrown from methods without a throws clause, so callers
      // still receive it on failure.
      final Query query = session.createQuery("SELECT * FROM Da02 WHERE da02id IN (:idsDa02) " + getWherePadrao("AND"));
      query.setParametro("idsDa02", idsDa02);
      
      return query.getList(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos financeiros - Da02.", e);
    } finally {
      closeSession(session);
    }
  }
  
  @SuppressWarnings("unchecked")
  public List<Long> findIdsToIdmDocumentos(boolean isReceber, int quitados, ParametrosWhere unidade, ParametrosWhere tipo,
      ParametrosWhere moeda, ParametrosWhere portador, ParametrosWhere listaclientes,
      ParametrosWhere listafornecedores, Integer da02numIni, Integer da02numFim, int previsao, Date da02dtvctonIni,
      Date da02dtvctonFim, Date da02dtemisIni, Date da02dtemisFim, Date da02dtpgtoIni, Date da02dtpgtoFim,
      Date da02dtLctoIni, Date da02dtLctoFim, boolean enviadoIdm) {

    Session session = null;
    
    try {
      session = openSession();
      
      String quitadosSql = null;
      // quitados 0 keeps quita 0 rows. 1 keeps quita above 0 with a payment date in range. Any
      // other value keeps rows with no payment date or one in range.
      if(quitados == 0) {
        quitadosSql = " da02quita = 0 ";
      } else if(quitados == 1) {
        quitadosSql = " da02quita > 0 AND da02dtpgto BETWEEN :da02dtpgtoIni AND :da02dtpgtoFim ";
      } else {
        quitadosSql = " (da02dtpgto IS NULL OR da02dtpgto BETWEEN :da02dtpgtoIni AND :da02dtpgtoFim) ";
      }
      
      // previsao 0 and 1 filter da02prev; other values add a single space and no condition.
      String sqlPrevisao = (previsao == 0) ? " AND da02prev = 0 " :
        (previsao == 1) ? " AND da02prev = 1 " :
          " ";
      
      // enviadoIdm false keeps only rows with da02idmemis = 0. The update methods above set that
      // column to 1, so documents already processed drop out.
      String sqlJaEnviados = enviadoIdm ? "" : " AND da02idmemis = 0 ";

      final StringBuilder builder = new StringBuilder();
      // Returns ids only. Ab36 is the only LEFT join, so documents without a unit remain. The
      // number, normal due date, launch date and emission date ranges are all mandatory
      // placeholders.
      builder.append(" SELECT da02id FROM Da02")
        .append(" INNER JOIN Ab80 ON ab80id = da02ent")
        .append(" INNER JOIN Ab15 ON ab15id = da02tipo")
        .append(" INNER JOIN Ab49 ON ab49id = da02codlct")
        .append(" INNER JOIN Ab19 ON ab19id = da02oper")
        .append(" INNER JOIN Ab02 ON ab02id = da02port ")
        .append(" LEFT JOIN Ab36 ON ab36id = da02un ")
        .append(" WHERE da02rp = :rp AND ")
        .append(quitadosSql)
        .append(sqlJaEnviados)
        .append(unidade.getWhere("AND"))
        .append(tipo.getWhere("AND"))
        .append(moeda.getWhere("AND"))
        .append(portador.getWhere("AND"))
        .append(listaclientes.getWhere("AND"))
        .append(listafornecedores.getWhere("AND"))
        .append(" AND da02num BETWEEN :da02numIni AND :da02numFim ")
        .append(sqlPrevisao)
        .append(" AND da02dtvcton BETWEEN :da02dtvctonIni AND :da02dtvctonFim")
        .append(" AND da02dtlcto BETWEEN :da02dtlctoIni AND :da02dtlctoFim ")
        .append(" AND da02dtemis BETWEEN :da02dtemisIni AND :da02dtemisFim ")
        .append(super.getWherePadrao("AND"));

      final Query query = session.createQuery(builder.toString());

      query.setParametro("rp", isReceber ? 0 : 1);

      // The payment range is bound only for quitados above 0, matching the texts above, since
      // quitados 0 has no :da02dtpgto placeholder.
      if(quitados > 0) {
        query.setParametro("da02dtpgtoIni", da02dtpgtoIni);
        query.setParametro("da02dtpgtoFim", da02dtpgtoFim);
      }

      query.setParametrosWhere(unidade);
      query.setParametrosWhere(tipo);
      query.setParametrosWhere(moeda);
      query.setParametrosWhere(portador);
      query.setParametrosWhere(listaclientes);
      query.setParametrosWhere(listafornecedores);
      query.setParametro("da02numIni", da02numIni);
      query.setParametro("da02numFim", da02numFim);
      query.setParametro("da02dtvctonIni", da02dtvctonIni);
      query.setParametro("da02dtvctonFim", da02dtvctonFim);
      query.setParametro("da02dtemisIni", da02dtemisIni);
      query.setParametro("da02dtemisFim", da02dtemisFim);
      query.setParametro("da02dtlctoIni", da02dtLctoIni);
      query.setParametro("da02dtlctoFim", da02dtLctoFim);

      return query.getList(MultiSQLType.LONG);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar todos os ID's para emissão IDM de documentos", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Documentos a receber com comissão ainda não incluídos na Dc04, filtrados por
   * representantes (qualquer um dos cinco) e pelo campo de data escolhido.
   * */
  public ListResultSet findDocsByTipoDocAndRepresentantes(ParametrosWhere whereTipoDoc, Integer numIni, Integer numFin,
      Date dataIni, Date dataFin, int tipoData, ParametrosWhere filtro1, ParametrosWhere filtro2, ParametrosWhere filtro3,
      ParametrosWhere filtro4, ParametrosWhere rep0, ParametrosWhere rep1, ParametrosWhere rep2,
      ParametrosWhere rep3, ParametrosWhere rep4) throws BancoDadosException {
    // 0 = emissão, 1 = vencimento, 2 = vencimento real, 3 = pagamento, outros = baixa
    String campoData = (tipoData == 0) ? "da02dtemis " :
      (tipoData == 1) ? "da02dtvcton " :
        (tipoData == 2) ? "da02dtvctor " :
          (tipoData == 3) ? "da02dtpgto " :
            "da02dtbaixa ";

    Session session = null;

    try {
      session = openSession();

      final StringBuilder builder = new StringBuilder();
      // The representative joins use aliases. rep0 is an INNER join, so a document must have
      // da02rep0 set and resolvable. rep1 to rep4 are LEFT joins and may be empty.
      builder.append("SELECT ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02quita, ab80ent.ab80codigo,")
        .append(" aa80ent.aa80na as aa80na, aa80ent.aa80nome as aa80nome, da02valor, da02liquidoq, da02rp, da02id")
        .append(" FROM Da02")
        .append(" INNER JOIN Ab80 ab80ent ON ab80ent.ab80id = da02ent")
        .append(" INNER JOIN Aa80 aa80ent ON aa80ent.aa80id = ab80ent.ab80ent")
        .append(" INNER JOIN Ab15 ON ab15id = da02tipo")
        .append(" INNER JOIN Ab02 ON ab02id = da02port")
        .append(" INNER JOIN Ab19 ON ab19id = da02oper")
        .append(" INNER JOIN Ab49 ON ab49id = da02codlct")
        .append(" INNER JOIN Ab80 as ab80Rep0 ON ab80Rep0.ab80id = da02rep0")
        .append(" INNER JOIN Aa80 as aa80rep0 ON aa80rep0.aa80id = ab80Rep0.ab80ent")
        .append(" LEFT JOIN Ab80 as ab80Rep1 ON ab80Rep1.ab80id = da02rep1")
        .append(" LEFT JOIN Aa80 as aa80rep1 ON aa80rep1.aa80id = ab80Rep1.ab80ent")
        .append(" LEFT JOIN Ab80 as ab80Rep2 ON ab80Rep2.ab80id = da02rep2")
        .append(" LEFT JOIN Aa80 as aa80rep2 ON aa80rep2.aa80id = ab80Rep2.ab80ent")
        .append(" LEFT JOIN Ab80 as ab80Rep3 ON ab80Rep3.ab80id = da02rep3")
        .append(" LEFT JOIN Aa80 as aa80rep3 ON aa80rep3.aa80id = ab80Rep3.ab80ent")
        .append(" LEFT JOIN Ab80 as ab80Rep4 ON ab80Rep4.ab80id = da02rep4")
        .append(" LEFT JOIN Aa80 as aa80rep4 ON aa80rep4.aa80id = ab80Rep4.ab80ent")
        .append(" WHERE ab49pgtocomis > 0 AND da02rp = 0 AND da02prev = 0")
        .append(" AND da02num BETWEEN :numIni AND :numFin AND ")
        .append(campoData)
        .append(" BETWEEN :dataIni AND :dataFin AND ")
        .append("(")
        .append(rep0.getWhere(""))
        .append(rep1.getWhere("OR"))
        .append(rep2.getWhere("OR"))
        .append(rep3.getWhere("OR"))
        .append(rep4.getWhere("OR"))
        .append(") ")
        .append(whereTipoDoc.getWhere("AND"))
        .append(filtro3.getWhere("AND"))
        .append(filtro1.getWhere("AND"))
        .append(filtro2.getWhere("AND"))
        .append(filtro4.getWhere("AND"))
        .append(getWherePadrao("AND"))
        .append(" AND da02id NOT IN (SELECT dc04doc FROM Dc04 ")
        .append(getWherePadrao("WHERE", Dc04.class))
        .append(") ")
        .append("ORDER BY da02num, da02serie, da02parcela, da02quita");

      // Only receiving, non-previsao rows with an Ab49 ab49pgtocomis above 0 can appear, and the
      // number and chosen-date ranges are mandatory.
      final Query query = session.createQuery(builder.toString());
      query.setParametro("dataIni", dataIni);
      query.setParametro("dataFin", dataFin);
      query.setParametro("numIni", numIni);
      query.setParametro("numFin", numFin);
      query.setParametrosWhere(whereTipoDoc);
      query.setParametrosWhere(filtro3);
      query.setParametrosWhere(filtro4);
      query.setParametrosWhere(rep0);
      query.setParametrosWhere(rep1);
      query.setParametrosWhere(rep2);
      query.setParametrosWhere(rep3);
      query.setParametrosWhere(rep4);
      query.setParametrosWhere(filtro1);
      query.setParametrosWhere(filtro2);

      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos por representantes - Da02.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

	public ListResultSet findDocsRecebimentosByRepresentantes(Date dtEmisIni, Date dtEmisFin, Date dtVctoIni, Date dtVctoFin, List<Long> representantes) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// This is the counterpart of findDocsByTipoDocAndRepresentantes: it keeps only
			// documents already present in Dc04, where that method keeps those absent.
			Query query = session.createQuery(new StringBuilder("")
					.append("SELECT da02id, da02quita, da02valor, da02liquidoq, ")
					.append("da02rep0, ab80Rep0.ab80codigo as rep0codigo, aa80Rep0.aa80na as rep0na, ")
					.append("da02rep1, ab80Rep1.ab80codigo as rep1codigo, aa80Rep1.aa80na as rep1na, ")
					.append("da02rep2, ab80Rep2.ab80codigo as rep2codigo, aa80Rep2.aa80na as rep2na, ")
					.append("da02rep3, ab80Rep3.ab80codigo as rep3codigo, aa80Rep3.aa80na as rep3na, ")
					.append("da02rep4, ab80Rep4.ab80codigo as rep4codigo, aa80Rep4.aa80na as rep4na ")
					.append("FROM Da02 ")
					.append("INNER JOIN Ab80 as ab80Rep0 ON ab80Rep0.ab80id = da02rep0 ")
					.append("INNER JOIN Aa80 as aa80rep0 ON aa80rep0.aa80id = ab80Rep0.ab80ent ")
					.append("LEFT JOIN Ab80 as ab80Rep1 ON ab80Rep1.ab80id = da02rep1 ")
					.append("LEFT JOIN Aa80 as aa80rep1 ON aa80rep1.aa80id = ab80Rep1.ab80ent ")
					.append("LEFT JOIN Ab80 as ab80Rep2 ON ab80Rep2.ab80id = da02rep2 ")
					.append("LEFT JOIN Aa80 as aa80rep2 ON aa80rep2.aa80id = ab80Rep2.ab80ent ")
					.append("LEFT JOIN Ab80 as ab80Rep3 ON ab80Rep3.ab80id = da02rep3 ")
					.append("LEFT JOIN Aa80 as aa80rep3 ON aa80rep3.aa80id = ab80Rep3.ab80ent ")
					.append("LEFT JOIN Ab80 as ab80Rep4 ON ab80Rep4.ab80id = da02rep4 ")
					.append("LEFT JOIN Aa80 as aa80rep4 ON aa80rep4.aa80id = ab80Rep4.ab80ent ")
					.append("WHERE da02rp = 0 AND da02prev = 0 ")
					.append("AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin ")
					.append("AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ")
					.append("AND (da02rep0 IN (:representantes) OR da02rep1 IN (:representantes) OR da02rep2 IN (:representantes) OR da02rep3 IN (:representantes) OR da02rep4 IN (:representantes)) ")
					.append(getWherePadrao("AND"))
					.append(" AND da02id IN (SELECT dc04doc FROM Dc04 ").append(getWherePadrao("WHERE", Dc04.class)).append(") ")
					.append("ORDER BY da02num, da02serie, da02parcela, da02quita")
					.toString());

			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			// One list is bound to the :representantes name, which appears in all five IN tests,
			// so a document matches when any representative column holds any listed id.
			query.setParametro("representantes", representantes);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos por representantes - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocsPagarReceberByUnidadeDeNegocio(Long idUnidadeNegocio) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// There is no rp filter, so receiving and paying rows appear together; da02rp is
			// selected so callers can tell them apart. Only quita 0 rows of the unit are listed,
			// ordered by da02dtvctor.
			Query query = session.createQuery(
					"SELECT da02num, da02parcela, da02dtvctor, da02rp, da02valor, ab15codigo, ab15nome, ab80codigo, aa80na " +
							"FROM Da02 " +
							"INNER JOIN Ab15 ON da02tipo = ab15id " +
							"INNER JOIN Ab80 ON da02ent = ab80id " +
							"INNER JOIN Aa80 ON aa80id = ab80ent " +
							"WHERE da02un = :idUnidadeNegocio AND da02quita = 0 " + getWhereEmpresa("AND") + " " +
							"ORDER BY da02dtvctor");
			query.setParametro("idUnidadeNegocio", idUnidadeNegocio);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos a pagar e a receber por unidade de negócio.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocsPagosRecebidosByUNAndPagto(Long idUnidadeNegocio, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// This is the settled counterpart of the previous method: quita above 0 with a payment
			// date in the closed range, again for both sides of the ledger.
			Query query = session.createQuery(
					"SELECT da02num, da02parcela, da02dtvctor, da02quita, da02dtpgto, da02rp, da02valor, ab15codigo, ab15nome, ab80codigo, aa80na " +
							"FROM Da02 " +
							"INNER JOIN Ab15 ON da02tipo = ab15id " +
							"INNER JOIN Ab80 ON da02ent = ab80id " +
							"INNER JOIN Aa80 ON aa80id = ab80ent " +
							"WHERE da02un = :idUnidadeNegocio AND da02quita > 0 " +
							"AND da02dtpgto BETWEEN :dataInicial AND :dataFinal " + getWhereEmpresa("AND") +
							" ORDER BY da02dtvctor");
			query.setParametro("idUnidadeNegocio", idUnidadeNegocio);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos pagos e recebidos por unidade de negócio.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocumentosByRepresentantes(boolean receber, int situacao, ParametrosWhere filtro1, ParametrosWhere filtro2, ParametrosWhere filtro3, ParametrosWhere filtro4, ParametrosWhere filtro5, ParametrosWhere filtro6,
			boolean vctoReal, Date dtVctoIni, Date dtVctoFin, Date dtEmisIni, Date dtEmisFin, boolean porPagamento, Date dtPgtoOrBaixaIni, Date dtPgtoOrBaixaFin, int previsao) {

		// vctoReal picks da02dtvctor for the due-date range; otherwise da02dtvcton is used.
		String clausulaVcto = vctoReal ? "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		String clausulaPrevisao = previsao == 0 ? "AND da02prev = 0" : previsao == 1 ? "AND da02prev = 1" : "";
		String clausulaVazia = "";
		String clausulaSituacao;

		// situacao 0 keeps quita 0 rows. 1 keeps quita above 0 with a payment date (when
		// porPagamento is set) or a baixa date in range. Other values keep rows whose chosen date
		// is null or in range.
		if (situacao == 0) {
			clausulaSituacao = " AND da02quita = 0 ";
		} else if (situacao == 1) {
			clausulaSituacao = porPagamento ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
		} else {
			clausulaSituacao = porPagamento ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
		}

		Session session = null;

		try {
			session = openSession();

			// rep0 is INNER joined, so only documents with da02rep0 set can appear. Rows are
			// sorted by representative code first, then by the document fields.
			Query query = session.createQuery(
					"SELECT da02num, da02parcela, da02serie, da02quita, da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da02valor, da02multa, da02juros, da02encargos, da02desconto, da02dtlimdesc, da02valorq, " +
							"da02multaq, da02jurosq, da02encargosq, da02descontoq, da02liquidoq, da02txcomis0, ab02codigo, ab02nome, ab19codigo, ab15codigo, ab80.ab80codigo as codigoEnt, aa80.aa80na as naEnt, ab80rep0.ab80codigo as codigoRep, " +
							"aa80rep0.aa80na as naRep, aa80rep0.aa80nome as nomeRep " +
							"FROM Da02 " +
							"INNER JOIN Ab80 ab80 ON ab80.ab80id = da02ent " +
							"INNER JOIN Aa80 aa80 ON aa80.aa80id = ab80.ab80ent " +
							"INNER JOIN Ab15 ON ab15id = da02tipo " +
							"INNER JOIN Ab02 ON ab02id = da02port " +
							"INNER JOIN Ab19 ON ab19id = da02oper " +
							"INNER JOIN Ab49 ON ab49id = da02codlct " +
							"INNER JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = da02rep0 " +
							"INNER JOIN Aa80 aa80rep0 ON aa80rep0.aa80id = ab80rep0.ab80ent " +
							"WHERE da02rp = :rp AND " + clausulaVcto + clausulaSituacao + clausulaPrevisao + " AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
							filtro1.getWhere("AND") + filtro2.getWhere("AND") + filtro5.getWhere("AND") + filtro3.getWhere("AND") + filtro4.getWhere("AND") + filtro6.getWhere("AND") + getWherePadrao("AND", Da02.class) +
							" ORDER BY ab80rep0.ab80codigo, da02num, da02parcela, da02serie, da02quita, da02dtemis, da02dtvcton");

			query.setParametro("rp", receber ? 0 : 1);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			// The payment or baixa range is bound only when situacao is above 0, matching the
			// branches that put the placeholders into the text.
			if (situacao > 0) {
				query.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
				query.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);
			}
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro5);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro6);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por representantes - Da02", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocumentosByEntidades(boolean receber, int situacao, ParametrosWhere filtro1, ParametrosWhere filtro2, ParametrosWhere filtro3, ParametrosWhere filtro4, ParametrosWhere filtro5, boolean vctoReal, Date dtVctoIni, Date dtVctoFin,
			Date dtEmisIni, Date dtEmisFin, boolean porPagamento, Date dtPgtoOrBaixaIni, Date dtPgtoOrBaixaFin, int previsao, int ordenacao) {

		// The due-date column follows vctoReal, as in findDocumentosByRepresentantes.
		String clausulaVcto = vctoReal ? "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";

		String clausulaVazia = "";
		String clausulaSituacao;

		if (situacao == 0) {
			clausulaSituacao = " AND da02quita = 0 ";
		} else if (situacao == 1) {
			clausulaSituacao = porPagamento ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
		} else {
			clausulaSituacao = porPagamento ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
		}

		String clausulaPrevisao = previsao == 0 ? "AND da02prev = 0" : previsao == 1 ? "AND da02prev = 1" : "";

		// ordenacao 0 sorts by portador code, 1 by operacao code, 2 by entity code and 4 by
		// portador then operacao. Every other value, 3 included, sorts by type code.
		String clausulaOrdem = " ORDER BY " + (ordenacao == 0 ? "ab02codigo" : ordenacao == 1 ? "ab19codigo" : ordenacao == 2 ? "ab80codigo" : ordenacao == 4 ? "ab02codigo, ab19codigo" : "ab15codigo");

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT da02quita, da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da02valor, da02multa, da02juros, da02encargos, da02desconto, da02dtlimdesc, da02valorq, da02multaq, da02jurosq, " +
							"da02encargosq, da02descontoq, da02liquidoq, ab80codigo, aa80na, aa80nome, ab02codigo, ab02nome, ab19codigo, ab19descr, ab15codigo, ab15nome " +
							"FROM Da02 " +
							"INNER JOIN Ab80 ON ab80id = da02ent " +
							"INNER JOIN Aa80 ON aa80id = ab80ent " +
							"INNER JOIN Ab15 ON ab15id = da02tipo " +
							"INNER JOIN Ab02 ON ab02id = da02port " +
							"INNER JOIN Ab19 ON ab19id = da02oper " +
							"INNER JOIN Ab49 ON ab49id = da02codlct " +
							"WHERE da02rp = :rp AND " + clausulaVcto + clausulaSituacao + clausulaPrevisao + " AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
							filtro1.getWhere("AND") + filtro4.getWhere("AND") + filtro2.getWhere("AND") + filtro3.getWhere("AND") + filtro5.getWhere("AND") + getWherePadrao("AND", Da02.class) + clausulaOrdem);

			query.setParametro("rp", receber ? 0 : 1);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			if (situacao > 0) {
				query.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
				query.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);
			}
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro5);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por entidade - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocumentosByData(int campoData, boolean receber, int situacao, ParametrosWhere filtro1, ParametrosWhere filtro2, ParametrosWhere filtro3, ParametrosWhere filtro4, Date dataIni, Date dataFin, int previsao) {
		String clausulaData;
		String nomeCampo;

		// campoData 0 filters da02dtbaixa, 1 da02dtvctor, 2 da02dtvcton and 3 da02dtemis. Any
		// other value filters da02dtpgto. The same column is used for the ORDER BY.
		if (campoData == 0) {
			clausulaData = " AND da02dtbaixa BETWEEN :dataIni AND :dataFin ";
			nomeCampo = "da02dtbaixa";
		} else if (campoData == 1) {
			clausulaData = " AND da02dtvctor BETWEEN :dataIni AND :dataFin ";
			nomeCampo = "da02dtvctor";
		} else if (campoData == 2) {
			clausulaData = " AND da02dtvcton BETWEEN :dataIni AND :dataFin ";
			nomeCampo = "da02dtvcton";
		} else if (campoData == 3) {
			clausulaData = " AND da02dtemis BETWEEN :dataIni AND :dataFin ";
			nomeCampo = "da02dtemis";
		} else {
			clausulaData = " AND da02dtpgto BETWEEN :dataIni AND :dataFin ";
			nomeCampo = "da02dtpgto";
		}

		String clausulaPrevisao = previsao == 0 ? " AND da02prev = 0 " : previsao == 1 ? " AND da02prev = 1 " : "";
		// situacao 0 keeps quita 0 and 1 keeps quita above 0. Other values add nothing, so there
		// is no null-date handling as in the other situacao-based methods.
		String clausulaSituacao = situacao == 0 ? " AND da02quita = 0 " : situacao == 1 ? " AND da02quita > 0 " : "";

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT da02dtemis, da02quita, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da02dtlimdesc, da02valor, da02multa, da02juros, da02encargos, da02desconto, da02valorq, da02multaq, da02jurosq, da02encargosq, da02descontoq, da02liquidoq " +
							"FROM Da02 " +
							"INNER JOIN Ab15 ON ab15id = da02tipo " +
							"INNER JOIN Ab02 ON ab02id = da02port " +
							"INNER JOIN Ab19 ON ab19id = da02oper " +
							"INNER JOIN Ab49 ON ab49id = da02codlct " +
							"WHERE da02rp = :rp " + clausulaData + clausulaPrevisao + clausulaSituacao + filtro3.getWhere("AND") + filtro1.getWhere("AND") + filtro2.getWhere("AND") + filtro4.getWhere("AND") + getWherePadrao("AND", Da02.class)
							+ " ORDER BY " + nomeCampo);

			query.setParametro("rp", receber ? 0 : 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);

			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro4);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por data - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Da02> findDocumentosByMovimentoBancario(Integer movimento, boolean receber) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// The inner query groups by da02id, so a document linked to the movement by several
			// Da022 rows is selected once. The outer query then returns each document entity a
			// single time, sorted by number, serie and parcela.
			Query query = session.createQuery(
					new StringBuilder("SELECT * FROM Da02 WHERE da02id IN (SELECT da02id FROM DA02 INNER JOIN DA022 ON DA02ID = DA022DOCUM WHERE DA02RP = :rp AND DA022MOVIM = :movimento ").append(getWherePadrao("AND", Da02.class)).append(" GROUP BY da02id)")
							.append(" ORDER BY da02num, da02serie, da02parcela").toString());

			query.setParametro("rp", receber ? 0 : 1);
			query.setParametro("movimento", movimento);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documento do movimento bancário - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	public boolean existeDoctoNoRecebidoNoMovimentoBancario(Integer movimento, boolean receber) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// Counts the documents of the movement that already have a baixa date, using the same
			// grouped subquery as findDocumentosByMovimentoBancario.
			Query query = session.createQuery(
					new StringBuilder("SELECT COUNT(*) FROM Da02 WHERE da02dtbaixa IS NOT NULL AND da02id IN (SELECT da02id FROM DA02 INNER JOIN DA022 ON DA02ID = DA022DOCUM WHERE DA02RP = :rp AND DA022MOVIM = :movimento ").append(getWherePadrao("AND", Da02.class)).append(" GROUP BY da02id)")
							.toString());

			query.setParametro("rp", receber ? 0 : 1);
			query.setParametro("movimento", movimento);

			Integer quantidade = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// A null count is treated as false, so the method returns true only when at least one
			// such document exists.
			return quantidade == null ? false : quantidade > 0;

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documento do movimento bancário - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	public List<Da02> findByIdEntidadeANDDataANDReceberPagarANDPrevisao(Long idEntidade, Integer rp, Date vencimento) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// Calendar.MONTH is zero-based, so one is added. A due date in March gives 2 from
			// Calendar and binds mes as 3, with ano taken from the same date.
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(vencimento);
			Integer mes = calendar.get(Calendar.MONTH) + 1;
			Integer ano = calendar.get(Calendar.YEAR);

			// Keeps previsao rows of the entity due in that month and year on the side rp gives,
			// rp being bound as passed. Documents referenced by ea013docparc of Ea013 or by
			// ea06docfin of Ea06, each under an Ea01 with the default filter for Ea01.class, are
			// excluded.
			Query query = session.createQuery(new StringBuilder("SELECT * FROM Da02 WHERE da02ent = :idEntidade AND Month(da02dtvcton) = :mes AND Year(da02dtvcton) = :ano AND da02prev = 1 AND da02rp = :rp ").append(getWherePadrao("AND"))
					.append(" AND da02id NOT IN (SELECT ea013docparc FROM Ea013 INNER JOIN Ea01 ON ea013doc = ea01id WHERE ea013docparc IS NOT NULL ").append(getWherePadrao("AND", Ea01.class)).append(") ")
					.append("AND da02id NOT IN (SELECT ea06docfin FROM Ea06 INNER JOIN Ea01 ON ea06doc = ea01id ").append(getWherePadrao("AND", Ea01.class)).append(") ").toString());

			query.setParametro("idEntidade", idEntidade);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("rp", rp);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos financeiros por entidade, receber/pagar, data e previsão - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	public ListResultSet findDocAndIDMByDocumentos(List<Long> ids) {
		// A null or empty list returns null before a session is opened. The later size check is
		// therefore always true when reached.
		if ((ids == null) || (ids.size() == 0)) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			// Returns the type's ab15docidm for each document id, one row per document.
			Query qry = session.createQuery("SELECT ab15docidm, da02id FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo WHERE da02id IN (:idsDa02) " + getWherePadrao("AND"));

			if (ids.size() != 0) {
				qry.setParametro("idsDa02", ids);
			}

			return qry.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os dados para impressão do IDM de Documentos", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

  public List<Da02> findDocumentosAReceberByMovimentoBancario(final Integer numMovim, final ParametrosWhere where,
      final Integer numIni, final Integer numFin, final Date dtVctoIni, final Date dtVctoFin)
      throws BancoDadosException {
    Session session = null;
    try {
      session = this.openSession();
      // movimWhere restricts the outer Da022 join and movimSubWhere restricts the subquery. Both
      // refer to :numMovim, which is bound once further down.
      final String movimWhere = numMovim == null ? "" : " da022movim = :numMovim AND ";
      final String movimSubWhere = numMovim == null ? "" : "WHERE da022movim = :numMovim ";
      // The subquery keeps, per document, only the Da022 row with the highest da022id, within the
      // movement when one is given. Each document is matched against a single Da022 row. When
      // numMovim is null, that row is the latest Da022 of any movement.
      final Query query = session
          .createQuery("SELECT * FROM Da02 INNER JOIN Da022 ON da02id = da022docum INNER JOIN Ab80 ON ab80id = da02ent "
              + "WHERE da02banco IS NOT NULL AND da02rp = :rp AND " + movimWhere
              + "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin AND "
              + "da02num BETWEEN :numIni AND :numFin " + where.getWhere("AND") + " AND da022id IN ("
              + "SELECT MAX(da022id) FROM Da022 " + movimSubWhere + " GROUP BY da022docum) "
              + this.getWherePadrao("AND", Da02.class)
              + " ORDER BY da02tipo, da02num, da02serie, da02parcela");
      // rp is always 0, and da02banco must be filled, so only receiving documents with a bank
      // appear.
      query.setParametro("rp", 0);

      if (numMovim != null) {
        query.setParametro("numMovim", numMovim);
      }

      query.setParametro("numIni", numIni);
      query.setParametro("numFin", numFin);
      query.setParametro("dtVctoIni", dtVctoIni);
      query.setParametro("dtVctoFin", dtVctoFin);
      query.setParametrosWhere(where);

      return query.getList(MultiSQLType.ENTIDADE);
    } catch (final Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos financeiros a enviar por e-mail.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Pesquisa os lançamentos de baixa com o adiantamento pesquisado
   * 
   * @param da40ids
   *          ids dos adiantamentos
   * @param where
   *          {@link ParametrosWhere}
   * @param tipo
   *          {@link Da40#getTipo()}
   * @param dataI
   * @param dataF
   * @return {@link ListResultSet}
   * @throws BancoDadosException
   */
  public ListResultSet findDoctosByAdiantamento(final Set<Long> da40ids, final ParametrosWhere where, final int tipo,
      final Date dataI, final Date dataF) throws BancoDadosException {
    Session session = null;
    try {
      session = this.openSession();
      // A null or empty set returns null. Here that happens after the session has been opened, so
      // the finally block still closes it.
      if (da40ids == null || da40ids.size() == 0) {
        return null;
      }
      // Lists the baixas linked to the given Da40 rows within the baixa-date range, excluding the
      // Ab49 operation list. Each baixa carries its Da40 code and type and its liquidoq as valor.
      // Rows are ordered by Da40 code, then baixa date.
      final Query query = session.createQuery("SELECT da40codigo, da40id, da40tipo, ab80codigo, aa80na, da02id, da02rp, da02dtemis, da02dtbaixa, "
          + "da02num, ab15codigo, ab15nome, da02serie, da02parcela, (da02liquidoq) as valor FROM Da02 INNER JOIN Da40 ON da40id = da02adiant INNER JOIN Ab15 ON "
          + "ab15id = da02tipo INNER JOIN Ab49 ON ab49id = da02codlct LEFT JOIN Ab80 ON ab80id = da40ent LEFT JOIN "
          + "Aa80 ON aa80id = ab80ent "
          + "WHERE da02dtbaixa BETWEEN :dataI AND :dataF AND ab49oper NOT IN (:oper) AND da02adiant IN ("
          + "SELECT da40id FROM Da40 LEFT JOIN Ab80 ON ab80id = da40ent WHERE da40id IN (:da40ids) AND da40tipo IN (:tipo) "
          + where.getWhere("AND")
          + this.getWherePadrao("AND", Da40.class) + ") " + this.getWherePadrao("AND")
          + " ORDER BY da40codigo, da02dtbaixa");
      query.setParametrosWhere(where);
      query.setParametro("da40ids", da40ids);
      query.setParametro("oper", new Integer[] { 8, 9 });
      // tipo 2 binds the array {0, 1}, so the IN accepts both Da40 types. Any other value binds
      // that single value, so tipo 1 lists only Da40 rows whose da40tipo is 1.
      query.setParametro("tipo", tipo == 2 ? new Integer[] { 0, 1 } : tipo);
      query.setParametro("dataI", dataI);
      query.setParametro("dataF", dataF);

      return query.getListResultSet();
    } catch (final Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos dos adiantamento por período.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Pesquisa os lançamentos de baixa com o adiantamento pesquisado
   * 
   * @param whereDocumento
   *          {@link ParametrosWhere}
   * @param whereAdiantamento
   *          {@link ParametrosWhere}
   * @param tipo
   *          {@link Da40#getTipo()}
   * @return {@link ListResultSet}
   * @throws BancoDadosException
   */
  public ListResultSet findDoctosByAdiantamento(final ParametrosWhere whereDocumento,
      final ParametrosWhere whereAdiantamento, final int tipo) throws BancoDadosException {
    Session session = null;
    try {
      session = this.openSession();
      // This is the same as the set-based overload without the id set, the date range and the
      // Ab80/Aa80 columns in the outer select. whereDocumento and whereAdiantamento are both
      // applied inside the Da40 subquery.
      final Query query = session.createQuery("SELECT da40codigo, da40id, da40tipo, da02id, da02rp, da02dtemis, da02dtbaixa, "
          + "da02num, ab15codigo, ab15nome, da02serie, da02parcela, (da02liquidoq) as valor FROM Da02 INNER JOIN Da40 ON da40id = da02adiant INNER JOIN Ab15 ON "
          + "ab15id = da02tipo INNER JOIN Ab49 ON ab49id = da02codlct "
          + "WHERE ab49oper NOT IN (:oper) AND da02adiant IN ("
          + "SELECT da40id FROM Da40 LEFT JOIN Ab80 ON ab80id = da40ent LEFT JOIN "
          + "Aa80 ON aa80id = ab80ent "
          + "WHERE da40tipo IN (:tipo) "
          + whereDocumento.getWhere("AND")
          + whereAdiantamento.getWhere("AND")
          + this.getWherePadrao("AND", Da40.class) + ") " + this.getWherePadrao("AND")
          + " ORDER BY da40codigo, da02dtbaixa");
      query.setParametrosWhere(whereAdiantamento);
      query.setParametrosWhere(whereDocumento);
      query.setParametro("oper", new Integer[] { 8, 9 });
      // tipo 2 again widens the IN to both values 0 and 1.
      query.setParametro("tipo", tipo == 2 ? new Integer[] { 0, 1 } : tipo);

      return query.getListResultSet();
    } catch (final Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos dos adiantamento.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Builds and binds the same statement as findDoctosByAdiantamento with ParametrosWhere
   * arguments, but returns the Query unexecuted instead of a ListResultSet. There is no catch, so
   * failures propagate unwrapped.
   */
  public Query getDoctosByAdiantamento(final ParametrosWhere whereDocumento,
      final ParametrosWhere whereAdiantamento, final int tipo) throws BancoDadosException {
    Session session = null;
    try {
      session = this.openSession();
      final Query query = session.createQuery("SELECT da40codigo, da40id, da40tipo, da02id, da02rp, da02dtemis, da02dtbaixa, "
          + "da02num, ab15codigo, ab15nome, da02serie, da02parcela, (da02liquidoq) as valor FROM Da02 INNER JOIN Da40 ON da40id = da02adiant INNER JOIN Ab15 ON "
          + "ab15id = da02tipo INNER JOIN Ab49 ON ab49id = da02codlct "
          + "WHERE ab49oper NOT IN (:oper) AND da02adiant IN ("
          + "SELECT da40id FROM Da40 LEFT JOIN Ab80 ON ab80id = da40ent LEFT JOIN "
          + "Aa80 ON aa80id = ab80ent "
          + "WHERE da40tipo IN (:tipo) "
          + whereDocumento.getWhere("AND")
          + whereAdiantamento.getWhere("AND")
          + this.getWherePadrao("AND", Da40.class) + ") " + this.getWherePadrao("AND")
          + " ORDER BY da40codigo, da02dtbaixa");
      query.setParametrosWhere(whereAdiantamento);
      query.setParametrosWhere(whereDocumento);
      query.setParametro("oper", new Integer[] { 8, 9 });
      query.setParametro("tipo", tipo == 2 ? new Integer[] { 0, 1 } : tipo);

      return query;
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public Query getDadosIdmDocumentos(final List<Long> idsDa02, final boolean ordenarPorTipo) {
    Session session = null;
    // An empty list produces the condition 1 = 2, which is always false, so no rows match and no
    // empty IN list is sent. A non-empty list filters on its ids. The list itself must not be
    // null, because size() is called on it.
    final String filtroIds = idsDa02.size() == 0 ? " AND 1 = 2 " : " AND da02id IN (:idsDa02) ";
    // ordenarPorTipo sorts by type code first; otherwise the entity code leads and the type code
    // follows.
    final String ordem = ordenarPorTipo ? " ORDER BY ab15codigo, da02num, da02serie, da02parcela" :
      " ORDER BY ab80codigo, ab15codigo, da02num, da02serie, da02parcela";
    try {
      session = this.openSession();

      // Lembre-se de sempre não utilizar LEFT JOIN a menos que seja realmente necessário
      final Query query = session.createQuery(" SELECT da02.*, "
          + " aa65codigo, aa65na, aa65rs, aa65ni, aa65ie, aa65endereco, aa65complem, aa65numero, "
          + " aa65bairro, aa65email, aa65dddfone, aa65fone, aa65contato, aa65dddfax, aa65fax, "
          + " aa601emp.aa601nome AS aa65municipio_nome, aa60emp.aa60uf AS aa65uf_nome, aa62emp.aa62cep AS aa65cep_cep, "
          + " ab80.*, aa80.*, aa62.aa62cep, aa601.aa601nome, aa60.aa60uf, aa601cob.aa601nome as ab80ccmunicipio_nome, "
          + " aa60cob.aa60uf as ab80ccuf, aa60entrega.aa60uf as ab80ceuf, "
          + " aa62cobrancaent.aa62cep AS ab80cccep_cep, "
          + " ab80rep0.ab80codigo as da02rep0_codigo, aa80rep0.aa80na as da02rep0_na, aa80rep0.aa80nome as da02rep0_nome, "
          + " ab80rep1.ab80codigo as da02rep1_codigo, aa80rep1.aa80na as da02rep1_na, aa80rep1.aa80nome as da02rep1_nome, "
          + " ab80rep2.ab80codigo as da02rep2_codigo, aa80rep2.aa80na as da02rep2_na, aa80rep2.aa80nome as da02rep2_nome, "
          + " ab80rep3.ab80codigo as da02rep3_codigo, aa80rep3.aa80na as da02rep3_na, aa80rep3.aa80nome as da02rep3_nome, "
          + " ab80rep4.ab80codigo as da02rep4_codigo, aa80rep4.aa80na as da02rep4_na, aa80rep4.aa80nome as da02rep4_nome, "
          + " ab15codigo, ab15nome "
          + " FROM Da02 INNER JOIN Aa65 ON aa65id = da02empresa INNER JOIN Ab80 ON ab80id = da02ent INNER JOIN "
          + " Aa80 ON aa80id = ab80ent INNER JOIN Ab15 ON ab15id = da02tipo "
          + " INNER JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio INNER JOIN "
          + " Aa60 aa60emp ON aa60emp.aa60id = aa601emp.aa601uf "
          + " LEFT JOIN Aa62 aa62 ON aa62.aa62id = aa80cep LEFT JOIN "
          + " Aa62 aa62emp ON aa62emp.aa62id = aa65cep  LEFT JOIN "
          + " Aa62 aa62cobrancaent ON aa62cobrancaent.aa62id = ab80cccep "
          + " LEFT JOIN Aa601 aa601 ON aa601.aa601id = aa80municipio LEFT JOIN "
          + " Aa60 aa60 ON aa60.aa60id = aa601.aa601uf LEFT JOIN "
          + " Aa601 aa601cob ON aa601cob.aa601id = ab80ccmunicipio LEFT JOIN "
          + " Aa60 aa60cob ON aa60cob.aa60id = aa601cob.aa601uf LEFT JOIN "
          + " Aa601 aa601entrega ON aa601entrega.aa601id = ab80cemunicipio LEFT JOIN "
          + " Aa60 aa60entrega ON aa60entrega.aa60id = aa601entrega.aa601uf LEFT JOIN"
          + " Ab80 as ab80rep0 ON ab80rep0.ab80id = da02rep0 LEFT JOIN"
          + " Aa80 as aa80rep0 ON aa80rep0.aa80id = ab80rep0.ab80ent LEFT JOIN"
          + " Ab80 as ab80rep1 ON ab80rep1.ab80id = da02rep1 LEFT JOIN"
          + " Aa80 as aa80rep1 ON aa80rep1.aa80id = ab80rep1.ab80ent LEFT JOIN"
          + " Ab80 as ab80rep2 ON ab80rep2.ab80id = da02rep2 LEFT JOIN"
          + " Aa80 as aa80rep2 ON aa80rep2.aa80id = ab80rep2.ab80ent LEFT JOIN"
          + " Ab80 as ab80rep3 ON ab80rep3.ab80id = da02rep3 LEFT JOIN"
          + " Aa80 as aa80rep3 ON aa80rep3.aa80id = ab80rep3.ab80ent LEFT JOIN"
          + " Ab80 as ab80rep4 ON ab80rep4.ab80id = da02rep4 LEFT JOIN"
          + " Aa80 as aa80rep4 ON aa80rep4.aa80id = ab80rep4.ab80ent "
          + this.getWherePadrao("WHERE") + filtroIds + ordem);

      // The ids are bound only when the IN placeholder was put into the text.
      if (idsDa02.size() != 0) {
        query.setParametro("idsDa02", idsDa02);
      }

      // The Query is returned bound but not executed, so the caller decides when it runs.
      return query;
    } catch (final Exception e) {
      throw new BancoDadosException("Erro ao localizar os dados para impressão do IDM de Documentos", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public void insertDadosLivro(final String tabela, final Date dataIni, final Date dataFim, final ParametrosWhere where,
      final boolean aReceber, final boolean porLancamento) throws BancoDadosException {
    // The empty string assigned here is not used anywhere in the method.
    final String extra = "";
    final String filtroData;
    final String campoData;
    // porLancamento filters and orders by da02dtlcto; otherwise da02dtpgto is used. The
    // day-of-month written to the dia column comes from the same column.
    if (porLancamento) {
      filtroData = "da02dtlcto BETWEEN :dataIni AND :dataFim ";
      campoData = "da02dtlcto";
    } else {
      filtroData = "da02dtpgto BETWEEN :dataIni AND :dataFim ";
      campoData = "da02dtpgto";
    }
    Session session = null;
    try {
      session = this.openSession();
      session.beginTransaction();

      // Copies the matching Da02 rows into the caller-named table with one INSERT ... SELECT
      // inside a transaction. The real column is set from the bound flag and dia from DAY() of the
      // chosen date. Only non-previsao rows whose Ab49 ab49diario equals the bound value are
      // copied. The default filter comes from the static RootDAO.getWherePadrao with this DAO's
      // getIdClientServer.
      final Query query = session.createQuery("INSERT INTO " + tabela
          + "(real, dia, da02num, da02serie, da02parcela, da02dtvcton, da02descr, da02descremis, da02valor, da02multaq, da02jurosq, "
          + "da02encargosq, da02descontoq, da02liquidoq, da02dtlcto, da02dtpgto, ab15codigo, ab15na, ab80codigo, aa80nome) "
          + "SELECT :real, DAY(" + campoData
          + "), da02num, da02serie, da02parcela, da02dtvcton, da02descr, da02descremis, da02valor, da02multaq, da02jurosq, "
          + "da02encargosq, da02descontoq, da02liquidoq, da02dtlcto, da02dtpgto, ab15codigo, ab15na, ab80codigo, aa80nome "
          + "FROM Da02 INNER JOIN Ab80 ON ab80id = da02ent INNER JOIN Aa80 ON aa80id = ab80ent "
          + "INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab49 ON ab49id = da02codlct " + "WHERE da02rp = :rp "
          + "AND da02prev = 0 AND ab49diario = :diario AND " + filtroData + where.getWhere("AND")
          + RootDAO.getWherePadrao("AND", Da02.class, this.getIdClientServer()) + " ORDER BY " + campoData);
      // real is 0 for the launch-date run and 1 for the payment-date run. Rows from both kinds of
      // run can sit in the same table and are told apart by this column.
      query.setParametro("real", porLancamento ? 0 : 1);
      query.setParametro("rp", aReceber ? 0 : 1);
      // ab49diario is compared with 1, so only codes flagged that way are copied.
      query.setParametro("diario", 1);
      query.setParametro("dataIni", dataIni);
      query.setParametro("dataFim", dataFim);
      query.setParametrosWhere(where);

      query.executeUpdate();
      RootDAO.commit(session);
    } catch (final Exception e) {
      // Rollback undoes the partial insert before the exception is wrapped.
      RootDAO.rollback(session);
      throw new BancoDadosException("Erro ao inserir dados dos documentos em tabela provisória.", e);
    } finally {
      this.closeSession(session);
    }
  }

  public Query getDocumentosDiario(final String tabela) {
    Session session = null;
    try {
      session = this.openSession();

      // Reads back the table filled by insertDadosLivro, ordered by the dia and real columns that
      // method writes, then by number and parcela. The Query is returned without being executed.
      return session.createQuery("SELECT * FROM " + tabela + " ORDER BY dia, real, da02num, da02parcela");
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Pesquisa documentos por movimento do banco
   * 
   * @param aReceber
   *          se é a receber
   * @param numMovim
   *          {@link Da022#getMovim()}
   * @param where
   *          pré-definidos
   * @param numIni
   *          {@link Da02#getNum()}
   * @param numFin
   *          {@link Da02#getNum()}
   * @param dtVctoIni
   *          {@link Da02#getDtvcton()}
   * @param dtVctoFin
   *          {@link Da02#getDtvcton()}
   * @return {@link ListResultSet}
   * @throws BancoDadosException
   */
  public ListResultSet findDoctosByMovimento(final boolean aReceber, final Integer numMovim,
      final ParametrosWhere where, final Integer numIni, final Integer numFin, final Date dtVctoIni,
      final Date dtVctoFin) throws BancoDadosException {
    Session session = null;
    try {
      session = this.openSession();
      // The movement filter applies only inside the subquery that picks each document's highest
      // da022id. When numMovim is null, that row is the latest Da022 of any movement.
      final String movimWhere = numMovim == null ? "" : " WHERE da022movim = :numMovim ";
      // Returns the id, bank code and ab45idmboleto for quita 0 rows that have a bank. Each
      // document is limited to its latest Da022 row within the number and due-date ranges.
      final Query query = session.createQuery("SELECT da02id, ab45codigo, ab45idmboleto "
          + "FROM Da02 INNER JOIN Da022 ON da02id = da022docum INNER JOIN Ab45 ON ab45id = da02banco "
          + "INNER JOIN Ab80 ON ab80id = da02ent "
          + "WHERE da02quita = 0 AND da02banco IS NOT NULL AND da02rp = :rp AND "
          + "da02num BETWEEN :numIni AND :numFin AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin "
          + where.getWhere("AND") + " AND da022id IN (" + "SELECT MAX(da022id) FROM Da022 " + movimWhere
          + " GROUP BY da022docum) " + this.getWherePadrao("AND", Da02.class)
          + " ORDER BY da02tipo, da02num, da02serie, da02parcela");
      query.setParametro("rp", aReceber ? 0 : 1);

      if (numMovim != null) {
        query.setParametro("numMovim", numMovim);
      }

      query.setParametro("numIni", numIni);
      query.setParametro("numFin", numFin);
      query.setParametro("dtVctoIni", dtVctoIni);
      query.setParametro("dtVctoFin", dtVctoFin);
      query.setParametrosWhere(where);

      return query.getListResultSet();
    } catch (final Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos por movimento de banco.", e);
    } finally {
      this.closeSession(session);
    }
  }

  public ListResultSet findDoctosByMovimento(final Set<Long> da02ids, final Integer numMovim)
      throws BancoDadosException {
    // A null or empty set returns null before a session is opened.
    if ((da02ids == null) || (da02ids.size() == 0)) {
      return null;
    }
    Session session = null;
    try {
      session = this.openSession();
      final String movimWhere = numMovim == null ? "" : " WHERE da022movim = :numMovim ";
      // The same latest-Da022 rule applies as in the other findDoctosByMovimento overload, but the
      // explicit id set replaces the number and due-date ranges and the entity join.
      final Query query = session.createQuery("SELECT da02id, ab45codigo, ab45idmboleto "
          + "FROM Da02 INNER JOIN Da022 ON da02id = da022docum INNER JOIN Ab45 ON da02banco = ab45id "
          + "WHERE da02quita = 0 AND da02banco IS NOT NULL AND da02id IN (:da02ids) AND da022id IN ("
          + "SELECT MAX(da022id) FROM Da022 " + movimWhere + " GROUP BY da022docum) "
          + this.getWherePadrao("AND", Da02.class) + " ORDER BY da02tipo, da02num, da02serie, da02parcela");

      if (numMovim != null) {
        query.setParametro("numMovim", numMovim);
      }

      query.setParametro("da02ids", da02ids);

      return query.getListResultSet();
    } catch (final Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos por movimento de banco.", e);
    } finally {
      this.closeSession(session);
    }
  }

  /**
   * Wraps the single id in a new HashSet and delegates to the set overload, so a single document
   * follows exactly the same rules.
   */
  public Query getDoctosByIDM(final Long da02id, final Integer numMovim) throws BancoDadosException {
    final Set<Long> set = new HashSet<>();
    set.add(da02id);
    return this.getDoctosByIDM(set, numMovim);
  }

  /**
   * A null or empty set returns null rather than a Query.
   */
  public Query getDoctosByIDM(final Set<Long> da02ids, final Integer numMovim) throws BancoDadosException {
    if ((da02ids == null) || (da02ids.size() == 0)) {
      return null;
    }
    Session session = null;
    try {
      session = this.openSession();
      final String movimWhere = numMovim == null ? "" : " WHERE da022movim = :numMovim ";
      // Selects all columns of Da02, of the document's latest Da022 row (within the movement if
      // one is given) and of Ab45, together with company and entity address data. Entity and
      // billing address lookups are LEFT joins. The company's city and state are INNER joins,
      // while its postal code is a LEFT join.
      final Query query = session
          .createQuery("SELECT da02.*, da022.*, ab45.*, aa65na, aa65rs, aa65ni, aa65endereco, aa65complem, "
              + "aa65numero, aa65bairro, aa601emp.aa601nome AS aa65municipio_nome, aa60emp.aa60uf AS aa65uf_nome, "
              + "aa62emp.aa62cep AS aa65cep_cep, "
              + "ab80.*, aa80.*, aa62.aa62cep, aa601ent.aa601nome, aa60ent.aa60uf, ab15codigo, ab15nome, ab15na, "
              + "aa601cob.aa601nome AS ab80ccmunicipio_nome, aa60cob.aa60uf AS ab80ccmunicipio_uf, aa62cob.aa62cep AS ab80cccep_cep "
              + "FROM Da02 INNER JOIN Da022 ON da02id = da022docum INNER JOIN Ab45 ON da02banco = ab45id "
              + "INNER JOIN Ab80 ON ab80id = da02ent INNER JOIN Aa80 ON aa80id = ab80ent "
              + "LEFT JOIN Aa601 aa601ent ON aa601ent.aa601id = aa80municipio LEFT JOIN Aa60 aa60ent ON aa60ent.aa60id = aa601ent.aa601uf "
              + "LEFT JOIN Aa62 aa62 ON aa62id = aa80cep "
              + "LEFT JOIN Aa601 aa601cob ON aa601cob.aa601id = ab80ccmunicipio LEFT JOIN Aa60 aa60cob ON aa60cob.aa60id = aa601cob.aa601uf "
              + "LEFT JOIN Aa62 aa62cob ON aa62cob.aa62id = ab80cccep "
              + "INNER JOIN Aa65 ON aa65id = da02empresa INNER JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio "
              + "INNER JOIN Aa60 aa60emp ON aa60emp.aa60id = aa601emp.aa601uf LEFT JOIN Aa62 aa62emp ON aa62emp.aa62id = aa65cep "
              + "INNER JOIN Ab15 ON ab15id = da02tipo "
              + "WHERE da02banco IS NOT NULL AND da02id IN (:da02ids) AND da022id IN (" + "SELECT MAX(da022id) FROM Da022 " + movimWhere + " GROUP BY da022docum) "
              + this.getWherePadrao("AND", Da02.class) + " ORDER BY da02tipo, da02num, da02serie, da02parcela");

      if (numMovim != null) {
        query.setParametro("numMovim", numMovim);
      }

      query.setParametro("da02ids", da02ids);
      // The Query is returned bound but unexecuted.
      return query;
    } finally {
      this.closeSession(session);
    }
  }


    public Query getDocumentos(
            boolean recebimento, final int situacao,
            final Integer docNumIni, final Integer docNumFin,
            final ParametrosWhere parametros,
            final ParametrosWhere pwEmp,
            final ParametrosWhere pwAg,
            final ParametrosWhere pwDt,
            final ParametrosWhere pwValor,
            final ParametrosWhere pwCodLcto,
            final ParametrosWhere pwEnt,
            final boolean usaCampoExtra1Doc,
            final Date dtVctoIni, final Date dtVctoFin,
            final Date dtEmisIni, final Date dtEmisFin,
            final Date dtLctoIni, final Date dtLctoFin,
            final boolean consideraPgtoEmBranco,
            final Date dtPgtoOrBaixaIni,
            final Date dtPgtoOrBaixaFin,
            final int prev,
            final int ordMetodo,
            final boolean usaNaColuna,
            final boolean ordPorEnt) {

        // usaCampoExtra1Doc picks da02dtvctor for the due-date range, and the ordering options
        // below use the same column.
        String vcto = usaCampoExtra1Doc ? " da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : " da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
        // prev 0 and 1 filter da02prev; other values add nothing.
        String previsao = prev == 0 ? " AND da02prev = 0 " : prev == 1 ? " AND da02prev = 1 " : "";

        String whereFaixaDtPgto = null;
        // situacao 0 keeps quita 0 rows. 1 keeps quita above 0 with a date in range. Other values
        // keep rows whose date is null or in range. consideraPgtoEmBranco true uses da02dtpgto for
        // the date, and false uses da02dtbaixa.
        if (situacao == 0) {
            whereFaixaDtPgto = " AND da02quita = 0 ";
        } else if (situacao == 1) {
            whereFaixaDtPgto = consideraPgtoEmBranco ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
        } else {
            whereFaixaDtPgto = consideraPgtoEmBranco ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
        }

        // Both branches build the same string, so situacao affects the text only through
        // whereFaixaDtPgto.
        String qlWhere = situacao == 2 ?
                vcto + whereFaixaDtPgto + previsao
                : vcto + whereFaixaDtPgto + previsao;

        // The number, emission and launch ranges are mandatory. Ab36 is the only LEFT join. Seven
        // ParametrosWhere fragments follow the fixed conditions, and ORDER BY is completed below.
        String ql = "SELECT da02num, da02parcela, da02serie, da02quita, da02prev, "
                + "da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da02valor,"
                + " da02multa, da02juros, da02encargos, da02desconto, da02dtlimdesc, "
                + "da02valorq, da02multaq, da02jurosq, da02encargosq, da02descontoq, da02liquidoq, "
                + "ab02codigo, ab02nome, ab19codigo, ab19descr, "
                + "ab15codigo, ab15nome, "
                + "ab80codigo, aa80na, aa80nome, aa80ti, aa80ni "
                + "FROM Da02 INNER JOIN Ab80 ON ab80id = da02ent "
                + "INNER JOIN Aa80 ON aa80id = ab80ent "
                + "INNER JOIN Ab15 ON ab15id = da02tipo "
                + "INNER JOIN Ab02 ON ab02id = da02port "
                + "INNER JOIN Ab19 ON ab19id = da02oper "
                + "INNER JOIN Ab49 ON ab49id = da02codlct "
                + "LEFT JOIN Ab36 ON ab36id = da02un "
                + "WHERE da02rp = :rp AND da02num BETWEEN :numDocIni AND :numDocFin AND "
                + qlWhere
                + " AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
                + " AND da02dtlcto BETWEEN :dtLctoIni AND :dtLctoFin "
                + parametros.getWhere("AND")
                + pwDt.getWhere("AND")
                + pwEmp.getWhere("AND")
                + pwAg.getWhere("AND")
                + pwValor.getWhere("AND")
                + pwCodLcto.getWhere("AND")
                + pwEnt.getWhere("AND")
                + getWherePadrao("AND", Da02.class)
                + " ORDER BY ";

        // This is the default ordering, used for ordMetodo 1 and for any code not handled by the
        // branches below.
        String order = "da02num, da02parcela, da02serie, da02quita";

        if (ordMetodo == 1) {
            order = "da02num, da02parcela, da02serie, da02quita";

        } else if (ordMetodo == 2) {
            // With ordPorEnt, usaNaColuna selects aa80na over aa80nome; without ordPorEnt the
            // entity code is used. For example, ordPorEnt true, usaNaColuna false and
            // usaCampoExtra1Doc true give "aa80nome, da02dtvctor".
            String otdColuna = ordPorEnt ? usaNaColuna ? "aa80na, " : "aa80nome, " : "ab80codigo, ";
            order = otdColuna + (usaCampoExtra1Doc ? "da02dtvctor" : "da02dtvcton");

        } else if (ordMetodo == 3) {
            order = usaCampoExtra1Doc ? "ab02codigo, da02dtvctor" : "ab02codigo, da02dtvcton";

        } else if (ordMetodo == 4) {
            order = usaCampoExtra1Doc ? "ab19codigo, da02dtvctor" : "ab19codigo, da02dtvcton";

        } else if (ordMetodo == 5) {
            // ordMetodo 5 and 6 sort by a fixed due-date column regardless of usaCampoExtra1Doc: 5
            // uses da02dtvctor and 6 uses da02dtvcton.
            order = "da02dtvctor, da02num";

        } else if (ordMetodo == 6) {
            order = "da02dtvcton, da02num";

        } else if (ordMetodo == 7) {
            order = "da02dtemis, da02num";

        } else if (ordMetodo == 8) {
            // Sorts by the same date column the situacao filter uses, selected by
            // consideraPgtoEmBranco.
            order = consideraPgtoEmBranco ? "da02dtpgto, da02num" : "da02dtbaixa, da02num";

        } else if (ordMetodo == 9) {
            order = usaCampoExtra1Doc ? "ab15codigo, da02dtvctor" : "ab15codigo, da02dtvcton";
        }

        ql += order;

        Session session = null;
        try {
            session = openSession();
            Query q = session.createQuery(ql);
            // rp: 0 = receivable, 1 = payable
            q.setParametro("rp", recebimento ? 0 : 1);
            q.setParametro("numDocIni", docNumIni);
            q.setParametro("numDocFin", docNumFin);

            q.setParametro("dtVctoIni", dtVctoIni);
            q.setParametro("dtVctoFin", dtVctoFin);
            q.setParametro("dtEmisIni", dtEmisIni);
            q.setParametro("dtEmisFin", dtEmisFin);
            q.setParametro("dtLctoIni", dtLctoIni);
            q.setParametro("dtLctoFin", dtLctoFin);

            // The payment or baixa range is bound only for situacao above 0, in step with
            // whereFaixaDtPgto.
            if (situacao > 0) {
                q.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
                q.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);
            }
            q.setParametrosWhere(parametros);
            q.setParametrosWhere(pwEmp);
            q.setParametrosWhere(pwDt);
            q.setParametrosWhere(pwAg);
            q.setParametrosWhere(pwValor);
            q.setParametrosWhere(pwCodLcto);
            q.setParametrosWhere(pwEnt);

            // The Query is returned bound and unexecuted. There is no catch, so errors during
            // preparation propagate unwrapped.
            return q;

        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findDocumentosByRepresentantes(
            boolean recebimento, final int situacao,
            final ParametrosWhere pwEntRep0,
            final ParametrosWhere pwEntRep1,
            final ParametrosWhere pwEntRep2,
            final ParametrosWhere pwEntRep3,
            final ParametrosWhere pwEntRep4,
            final ParametrosWhere parametros,
            final ParametrosWhere pwEmp,
            final ParametrosWhere pwAg,
            final ParametrosWhere pwDt,
            final ParametrosWhere pwValor,
            final ParametrosWhere pwEnt,
            final boolean usaCampoExtra1Doc,
            final Date dtVctoIni,
            final Date dtVctoFin,
            final Date dtEmisIni,
            final Date dtEmisFin,
            final boolean consideraPgtoEmBranco,
            final Date dtPgtoOrBaixaIni,
            final Date dtPgtoOrBaixaFin,
            final int prev) throws BancoDadosException {

        // usaCampoExtra1Doc picks da02dtvctor for the range; otherwise da02dtvcton is used.
        String whereVcto = usaCampoExtra1Doc ? "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";

        String whereSituacao = "";
        // situacao and consideraPgtoEmBranco behave as in getDocumentos: 0 keeps quita 0 rows, 1
        // keeps settled rows with a date in range, and other values keep rows whose date is null
        // or in range.
        if (situacao == 0) {
            whereSituacao = " AND da02quita = 0 ";
        } else if (situacao == 1) {
            whereSituacao = consideraPgtoEmBranco ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
        } else {
            whereSituacao = consideraPgtoEmBranco ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
        }

        String previsao = prev == 0 ? "AND da02prev = 0" : prev == 1 ? "AND da02prev = 1" : "";

        Session session = null;
        try {

            session = openSession();
            // All five representatives are LEFT joined, each with its own aliases. A document with
            // da02rep0 empty can still match through rep1 to rep4, unlike the rep0 INNER join in
            // findDocsByTipoDocAndRepresentantes.
            String ql = "SELECT da02id, da02num, da02parcela, da02serie, da02quita, "
                    + "da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da02valor,"
                    + " da02multa, da02juros, da02encargos, da02desconto, da02dtlimdesc, "
                    + "da02valorq, da02multaq, da02jurosq, da02encargosq, da02descontoq, da02liquidoq, "
                    + "ab02codigo, ab02nome, ab19codigo, "
                    + "ab15codigo, "
                    + "da02txcomis0, da02txcomis1, da02txcomis2, da02txcomis3, da02txcomis4, "
                    + "da02rep0, da02rep1, da02rep2, da02rep3, da02rep4, "
                    + "ab80.ab80codigo as codigoEnt, aa80.aa80na as naEnt, aa80.aa80ddd, aa80.aa80fone, "
                    + "aa601nome, aa60uf, "
                    + "rep0.aa80na as rep0na, rep0.aa80na as rep0nome, ab80rep0.ab80codigo as rep0codigo, "
                    + "rep1.aa80na as rep1na, rep1.aa80na as rep1nome, ab80rep1.ab80codigo as rep1codigo, "
                    + "rep2.aa80na as rep2na, rep2.aa80na as rep2nome, ab80rep2.ab80codigo as rep2codigo, "
                    + "rep3.aa80na as rep3na, rep3.aa80na as rep3nome, ab80rep3.ab80codigo as rep3codigo, "
                    + "rep4.aa80na as rep4na, rep4.aa80na as rep4nome, ab80rep4.ab80codigo as rep4codigo "
                    + "FROM Da02 INNER JOIN Ab80 ab80 ON ab80.ab80id = da02ent "
                    + "INNER JOIN Aa80 aa80 ON aa80.aa80id = ab80.ab80ent "
                    + "LEFT JOIN Aa601 ON aa601id = aa80.aa80municipio "
                    + "LEFT JOIN Aa60 ON aa60id = aa601uf "
                    + "INNER JOIN Ab15 ON ab15id = da02tipo "
                    + "INNER JOIN Ab02 ON ab02id = da02port "
                    + "INNER JOIN Ab19 ON ab19id = da02oper "
                    + "INNER JOIN Ab49 ON ab49id = da02codlct "
                    + "LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = da02rep0 "
                    + "LEFT JOIN Aa80 rep0 ON rep0.aa80id = ab80rep0.ab80ent "
                    + "LEFT JOIN Ab80 ab80rep1 ON ab80rep1.ab80id = da02rep1 "
                    + "LEFT JOIN Aa80 rep1 ON rep1.aa80id = ab80rep1.ab80ent "
                    + "LEFT JOIN Ab80 ab80rep2 ON ab80rep2.ab80id = da02rep2 "
                    + "LEFT JOIN Aa80 rep2 ON rep2.aa80id = ab80rep2.ab80ent "
                    + "LEFT JOIN Ab80 ab80rep3 ON ab80rep3.ab80id = da02rep3 "
                    + "LEFT JOIN Aa80 rep3 ON rep3.aa80id = ab80rep3.ab80ent "
                    + "LEFT JOIN Ab80 ab80rep4 ON ab80rep4.ab80id = da02rep4 "
                    + "LEFT JOIN Aa80 rep4 ON rep4.aa80id = ab80rep4.ab80ent "
                    + "WHERE da02rp = :rp AND "
                    + whereVcto
                    + whereSituacao
                    + previsao
                    + " AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND "
                    // any of the representatives may match
                    + "("
                    + pwEntRep0.getWhere("")
                    + pwEntRep1.getWhere("OR")
                    + pwEntRep2.getWhere("OR")
                    + pwEntRep3.getWhere("OR")
                    + pwEntRep4.getWhere("OR")
                    + ") "
                    + parametros.getWhere("AND")
                    + pwDt.getWhere("AND")
                    + pwEmp.getWhere("AND")
                    + pwAg.getWhere("AND")
                    + pwValor.getWhere("AND")
                    + pwEnt.getWhere("AND")
                    + getWherePadrao("AND", Da02.class)
                    + " ORDER BY "
                    + "da02num, da02parcela, da02serie, da02quita, "
                    + "da02dtemis, da02dtvcton";

            final Query q = session.createQuery(ql);
            q.setParametro("rp", recebimento ? 0 : 1);
            q.setParametro("dtVctoIni", dtVctoIni);
            q.setParametro("dtVctoFin", dtVctoFin);
            q.setParametro("dtEmisIni", dtEmisIni);
            q.setParametro("dtEmisFin", dtEmisFin);
            // The payment or baixa range is bound only for situacao above 0, matching the text
            // built above.
            if (situacao > 0) {
                q.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
                q.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);
            }
            q.setParametrosWhere(pwEntRep0);
            q.setParametrosWhere(pwEntRep1);
            q.setParametrosWhere(pwEntRep2);
            q.setParametrosWhere(pwEntRep3);
            q.setParametrosWhere(pwEntRep4);

            q.setParametrosWhere(parametros);
            q.setParametrosWhere(pwEmp);
            q.setParametrosWhere(pwDt);
            q.setParametrosWhere(pwAg);
            q.setParametrosWhere(pwValor);
            q.setParametrosWhere(pwEnt);
            return q.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos por representantes.", e);
        } finally {
            RootDAO.closeSession(session);
        }

    }

    public Query getDoctosByMovimentoAndBanco(boolean recebimento, final Long movIni, final Long movFin,
            final ParametrosWhere parametros,
            final ParametrosWhere recibos,
            final Date dtRemessaIni, final Date dtRemessaFin,
            final Date dtRetornoIni,
            final Date dtRetornoFin) throws BancoDadosException {

        Session session = null;
        try {

            // With dtRemessaIni null, a row passes when da022dtrem is null or strictly before
            // dtRemessaFin; otherwise the closed range applies. The retorno condition on the next
            // line follows the same rule with its own dates.
            final String wherePeriodoRemessa = dtRemessaIni == null ? " AND (da022dtrem IS NULL OR da022dtrem < :dtRemFin) " : " AND da022dtrem BETWEEN :dtRemIni AND :dtRemFin ";
            final String wherePeriodoRetorno = dtRetornoIni == null ? " AND (da022dtret IS NULL OR da022dtret < :dtRetFin) " : " AND da022dtret BETWEEN :dtRetIni AND :dtRetFin ";

            session = openSession();
            // The GROUP BY lists every selected column, so a document linked to several Da022 rows
            // inside the movement range comes back once. Rows are ordered by number, parcela and
            // serie.
            final String ql = "SELECT da02id, ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02quita, "
                    + "da02dtemis, da02dtvcton, da02valor, ab80codigo, aa80na "
                    + "FROM Da02 INNER JOIN Da022 ON da02id = da022docum "
                    + "INNER JOIN Ab45 ON ab45id = da022banco "
                    + "INNER JOIN Ab15 ON ab15id = da02tipo "
                    + "INNER JOIN Ab80 ON ab80id = da02ent "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE da02rp = :rp AND da022movim BETWEEN :movimIni AND :movimFin "
                    + wherePeriodoRemessa
                    + wherePeriodoRetorno
                    + recibos.getWhere("AND")
                    + parametros.getWhere("AND")
                    + getWherePadrao("AND", Da02.class)
                    + " GROUP BY da02id, ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02quita, "
                    + "da02dtemis, da02dtvcton, da02valor, ab80codigo, aa80na "
                    + " ORDER BY da02num, da02parcela, da02serie";
            Query query = session.createQuery(ql);
            query.setParametro("rp", recebimento ? 0 : 1);
            query.setParametro("movimIni", movIni);
            query.setParametro("movimFin", movFin);
            query.setParametrosWhere(parametros);
            query.setParametrosWhere(recibos);
            // The start placeholders exist only when their dates were given, while both end dates
            // are bound unconditionally because both text variants use them.
            if (dtRemessaIni != null) {
                query.setParametro("dtRemIni", dtRemessaIni);
            }
            query.setParametro("dtRemFin", dtRemessaFin);
            if (dtRetornoIni != null) {
                query.setParametro("dtRetIni", dtRetornoIni);
            }
            query.setParametro("dtRetFin", dtRetornoFin);

            return query;

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Query getDoctosByMovimento(final boolean recebimento, final Long movIni, final Long movFin,
            final ParametrosWhere ql) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();
            // Lists each Da022 row of the movement range with its bank and remittance fields. A
            // document appears once per Da022 row, ordered by movement, type code, number, parcela
            // and serie.
            final String qq = "SELECT ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02quita, "
                    + "da02dtemis, da02dtvcton, da02valor, ab80codigo, aa80na, "
                    + "ab45codigo, ab45nome, da022movim, da022rem, da022dtrem, da022nossonum, da022dvnossonum, da022dtret "
                    + "FROM Da02 INNER JOIN Da022 ON da02id = da022docum "
                    + "INNER JOIN Ab45 ON ab45id = da022banco "
                    + "INNER JOIN Ab15 ON ab15id = da02tipo "
                    + "INNER JOIN Ab80 ON ab80id = da02ent "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE da02rp = :rp AND da022movim BETWEEN :movimIni AND :movimFin "
                    + ql.getWhere("AND")
                    + getWherePadrao("AND", Da02.class)
                    + " ORDER BY da022movim, ab15codigo, da02num, da02parcela, da02serie";
            final Query query = session.createQuery(qq);
            query.setParametro("rp", recebimento ? 0 : 1);
            query.setParametro("movimIni", movIni);
            query.setParametro("movimFin", movFin);
            query.setParametrosWhere(ql);
            return query;

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Query getDoctosByMovimentoBetweenTipoEntidadeNumEmisVctoN(final boolean recebimento, final Long movIni, final Long movFin,
            final ParametrosWhere pwTipo,
            final ParametrosWhere pwEntidade,
            final ParametrosWhere pwDocumento,
            final Integer docNumIni, final Integer docNumFin,
            final Date dtEmisIni,
            final Date dtEmisFin,
            final Date dtVctoNIni, final Date dtVctoNFin) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();
            // This is the same statement as getDoctosByMovimento plus mandatory number, emission
            // and normal due-date ranges, and three ParametrosWhere filters for type, entity and
            // document.
            final String qq = "SELECT ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02quita, "
                    + "da02dtemis, da02dtvcton, da02valor, ab80codigo, aa80na, "
                    + "ab45codigo, ab45nome, da022movim, da022rem, da022dtrem, da022nossonum, da022dvnossonum, da022dtret "
                    + "FROM Da02 INNER JOIN Da022 ON da02id = da022docum "
                    + "INNER JOIN Ab45 ON ab45id = da022banco "
                    + "INNER JOIN Ab15 ON ab15id = da02tipo "
                    + "INNER JOIN Ab80 ON ab80id = da02ent "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE da02rp = :rp AND da022movim BETWEEN :movimIni AND :movimFin "
                    + "AND da02num BETWEEN :numDocIni AND :numDocFin "
                    + "AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
                    + "AND da02dtvcton BETWEEN :dtVctoNIni AND :dtVctoNFin "
                    + pwTipo.getWhere("AND")
                    + pwEntidade.getWhere("AND")
                    + pwDocumento.getWhere("AND")
                    + getWherePadrao("AND", Da02.class)
                    + " ORDER BY da022movim, ab15codigo, da02num, da02parcela, da02serie";
            final Query query = session.createQuery(qq);
            query.setParametro("rp", recebimento ? 0 : 1);
            query.setParametro("movimIni", movIni);
            query.setParametro("movimFin", movFin);
            query.setParametro("numDocIni", docNumIni);
            query.setParametro("numDocFin", docNumFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            query.setParametro("dtVctoNIni", dtVctoNIni);
            query.setParametro("dtVctoNFin", dtVctoNFin);
            query.setParametrosWhere(pwTipo);
            query.setParametrosWhere(pwEntidade);
            query.setParametrosWhere(pwDocumento);

            return query;

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Query getDoctosByAdiantamento(final Set<Long> setAb80id, final ParametrosWhere pwEntidade, final int prev, final boolean recebimento) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // prev 0 and 1 filter da02prev; other values add nothing.
            final String previsao = prev == 0 ? " AND da02prev = 0 " : prev == 1 ? " AND da02prev = 1 " : "";
            // Lists quita 0 rows of the given entities on the side recebimento picks. Rows are
            // ordered by normal due date, then type code, number and parcela.
            final Query query = session.createQuery("SELECT ab15codigo, ab15nome, ab80codigo, da02num, da02serie, "
                    + "da02parcela, da02dtemis, da02dtvcton, da02valor "
                    + "FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo "
                    + "INNER JOIN Ab80 ON ab80id = da02ent "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE da02rp = :rp AND da02quita = 0 AND da02ent IN (:setAb80id) "
                    + previsao
                    + pwEntidade.getWhere("AND")
                    + getWherePadrao("AND")
                    + " ORDER BY da02dtvcton, ab15codigo, da02num, da02parcela");

            query.setParametro("rp", recebimento ? 0 : 1);
            // an empty set is replaced by -1 so the IN list is never empty
            query.setParametro("setAb80id", setAb80id == null || setAb80id.size() == 0 ? Integer.valueOf(-1) : setAb80id);
            query.setParametrosWhere(pwEntidade);

            return query;

        } finally {
            RootDAO.closeSession(session);
        }

    }

    public Query getDadosLctoIDM(final Set<Long> setDa02id) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Selects all columns of Da02, Ab80, Aa80, Ab15, Aa65, Da40 and Ab36, plus the city,
            // state and postal code of both the company and the entity. Only Aa65 is INNER joined.
            // The ids alone filter the rows, since no getWherePadrao is added, and rows are
            // ordered by launch, number, serie and parcela.
            final String qq = "SELECT da02.*, ab80.*, aa80.*, ab15.*, aa65.*, da40.*, ab36.*"
                    + ", aa60emp.aa60uf as aa60uf_emp, aa601emp.aa601nome as aa601nome_emp, aa62emp.aa62cep as aa62cep_emp"
                    + ", aa60ent.aa60uf as aa60uf_ent, aa601ent.aa601nome as aa601nome_ent, aa62ent.aa62cep as aa62cep_ent "
                    + "FROM Da02 "
                    + "LEFT JOIN Ab36 ON ab36id = da02un "
                    + "LEFT JOIN Ab15 ON ab15id = da02tipo "
                    + "LEFT JOIN Ab80 ON ab80id = da02ent "
                    + "LEFT JOIN Aa80 ON aa80id = ab80ent "
                    + "LEFT JOIN Aa601 aa601ent ON aa601ent.aa601id = aa80municipio "
                    + "LEFT JOIN Aa60 aa60ent ON aa60ent.aa60id = aa601ent.aa601uf "
                    + "LEFT JOIN Aa62 aa62ent ON aa62ent.aa62id = aa80cep "
                    + "INNER JOIN Aa65 ON aa65id = da02empresa "
                    + "LEFT JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio "
                    + "LEFT JOIN Aa60 aa60emp ON aa60emp.aa60id = aa601emp.aa601uf "
                    + "LEFT JOIN Aa62 aa62emp ON aa62emp.aa62id = aa65cep "
                    + "LEFT JOIN Da40 ON da40id = da02adiant "
                    + "WHERE da02id IN (:da02Ids) ORDER BY da02lct, da02num, da02serie, da02parcela";
            final Query q = session.createQuery(qq);
            q.setParametro("da02Ids", setDa02id);
            return q;

        } finally {
            closeSession(session);
        }
    }

    public List<Da02> findRPByPeriodosIN86(Date dataInicial, Date dataFinal, boolean pesquisaReceber, int paginaIN86) throws BancoDadosException {
        Session session = null;

        // The page size is fixed at 100, so paginaIN86 counts pages from zero. Page 2 skips the
        // first 200 rows and returns up to 100.
        int tamanhoPagina = 100;
        try {
            // pesquisaReceber chooses which Ed02 flag column must equal 1; the other flag is not
            // tested.
            String tipoEd = pesquisaReceber ? "ed02cr = 1" : "ed02cp = 1";

            session = openSession();

            // Keeps non-previsao rows of the chosen side that were either launched before
            // dataInicial and still lack a payment date, or launched or paid inside the period.
            // Ed02 is INNER joined on its type column.
            final Query query = session.createQuery("SELECT * FROM Da02 INNER JOIN Ed02 ON ed02tipo = da02tipo WHERE da02rp = :rp AND da02prev = :prev AND "
                            + tipoEd + " AND "
                            + "((da02dtlcto < :dataInicial AND da02dtpgto IS NULL) OR "
                            + "(da02dtlcto BETWEEN :dataInicial AND :dataFinal OR da02dtpgto BETWEEN :dataInicial AND :dataFinal)) "
+ getWherePadrao("AND"));
            query.setParametro("rp", pesquisaReceber ? 0 : 1);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("prev", 0);
            // The row offset is paginaIN86 times the page size, and the call also receives the
            // column list da02num, da02id together with the offset.
            query.setFirstResult(paginaIN86 * tamanhoPagina, " da02num, da02id");
            query.setMaxResults(tamanhoPagina);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos por per\u00edodo - Da02.", e);

        } finally {
            closeSession(session);
        }

    }
}
