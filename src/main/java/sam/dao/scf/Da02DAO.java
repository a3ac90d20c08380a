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

/**
 * DAO - Tabela dos Títulos
 * 
 */
public class Da02DAO extends Da02DAOBase {

    /**
     * Direct save, update and delete are blocked for titles; changes must go through the business
     * object, which uses the two specific methods below.
     */
    @Override
    public void save(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Documentos através deste método utilize o Businnes Object");
    }

    @Override
    public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Documentos através deste método utilize o Businnes Object");
    }

    @Override
    public void update(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Documentos através deste método utilize o Businnes Object");
    }

    @Override
    public void delete(Long id) {
	throw new UnsupportedOperationException("Não é permitido excluir Documentos Financeiros através deste método utilize o Businnes Object");
    }

    @Override
    public void delete(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido excluir Documentos Financeiros através deste método utilize o Businnes Object");
    }

    /**
     * Bypasses the blocked delete override by calling the base class directly; reserved for the
     * document exclusion flow.
     */
    public void deleteEspecificoParaExclusaoDocumento(Da02 documento) throws Exception {
	super.delete(documento);
    }

    @Custom(projeto = "Baby Roger")
    public void salvarEspecificoBODocumento(Da02 documento) throws Exception {
	super.saveOrUpdate(documento);
    }

    @Override
    public Da02 findByUniqueKey(Long entidadeId, Long tipoId, Integer num, String parcela, String serie, Integer quita) {
	// Entity, type, number and quita are required parts of the unique key; if any is null the
	// lookup returns null and never opens a session.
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

	    query.setCacheableQuery(true);
	    query.setParametro("P0", entidadeId);
	    query.setParametro("P1", tipoId);
	    query.setParametro("P2", num);
	    // A null parcela or serie is bound as "0", and matching ignores case through UPPER on both
	    // sides.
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
	    // Children da021s and their da0211s are fetched in the same query so the returned title
	    // carries them loaded.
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
	    // No company or default filter is applied here, so the value is found by id alone.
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
	// Number and quita are required; a null in either returns null without querying.
	if (num == null)
	    return null;
	else if (quita == null)
	    return null;

	Session session = null;
	try {
	    session = this.openSession();
	    // Only receivable rows (da02rp = 0) match here; the pagar twin below filters da02rp = 1. A
	    // null parcela or serie is bound as "0", so "no installment" and the literal "0" find the
	    // same row.
	    Query query = session.createQuery("SELECT * FROM "+ Da02.class.getSimpleName() +" WHERE da02rp = 0 AND da02num = :num "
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
	if (num == null)
	    return null;
	else if (quita == null)
	    return null;

	Session session = null;
	try {
	    session = this.openSession();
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

    public Da02 findByDocByNumSerParcTipo(Integer num, String parcela, String serie, Long tipoId, boolean receber) {
	// Number and type are required; receber true maps to da02rp 0 and false to da02rp 1.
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
	    // Receivable is stored as 0 and payable as 1 in da02rp.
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
	    Query query = session.createQuery("SELECT MAX(da02num) FROM " + Da02.class.getSimpleName() + " WHERE da02tipo = :idAb15 " + this.getWherePadrao("AND"));
	    query.setParametro("idAb15", tipoId);
	    final Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
	    // The next number is MAX(da02num) + 1 within the type, or 1 when the type has no titles;
	    // for numbers 5 and 9 it returns 10. Two callers running at once can both get the same
	    // number.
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
	    Query query = session.createQuery("SELECT MAX(da02numcef) FROM " + Da02.class.getSimpleName() + " " + this.getWhereEmpresa("WHERE"));
	    final Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
	    // The next CEF number is the highest da02numcef of the company plus one, or 1 when there
	    // is none; it is read, not reserved, so concurrent callers can get the same value.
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
	    // Only the first matching row is taken, so a repeated CEF number does not fail as
	    // non-unique.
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
	// Same key as findByUniqueKey but only forecast rows (da02prev = 1) match, so a real title
	// with that key is ignored.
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

    public List<Da02> findParcelasDoc(Long entidadeId, Long tipoId, Integer num, String serie) {
	Session session = null;
	try {
	    session = this.openSession();
	    // A num of zero or below drops the number filter and returns every open installment of the
	    // entity, type and serie. A null num throws NullPointerException on unboxing, which the
	    // catch wraps in BancoDadosException.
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
	    query.setParametro("da02serie", serie == null? "0" : serie);
	    // Only open titles (quita 0) are listed, whatever settlements exist.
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
	// rp 2 means both directions, rp 0 only receivable, and any other value only payable.
	final String tipoRp = rp == 2 ? "" : rp == 0 ? " AND da02rp = 0 " : " AND da02rp = 1 ";
	// prev 0 keeps real titles, prev 1 keeps forecasts, any other value keeps both.
	final String prevFiltro = prev == 0 ? " AND da02prev = 0 " : prev == 1 ? " AND da02prev = 1 " : "";
	
	// vctoRec picks which due date the range applies to, da02dtvctor when true and da02dtvcton
	// otherwise.
	final String vctoFiltro = vctoRec ? 
		"da02dtvctor BETWEEN :vctoInicial AND :vctoFinal " : 
		"da02dtvcton BETWEEN :vctoInicial AND :vctoFinal ";
	Session session = null;
	try {
	    session = this.openSession();
	    // Each ParametrosWhere adds its own clause and must also bind its own parameters below; a
	    // clause added to the text without its setParametrosWhere call leaves unbound
	    // placeholders.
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
	    query.setParametrosWhere(whereEntidade);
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

    public List<Da02> findByEntidadeORUnidNegocioByTipoDocPortadorOperacao(final Long entidadeId, final Long unidadeId, final Integer numIni, 
	    final Integer numFin, final ParametrosWhere whereTipo, final ParametrosWhere wherePortador, final ParametrosWhere whereOper) throws BancoDadosException {
	Session session = null;
	try {
	    // A null entity or unit leaves its filter out of the text, and the matching parameter is
	    // bound only when the filter was added.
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
	    // This search is fixed to receivable (rp 0), authorized (pgto 1) titles that are not
	    // forecasts (prev 0).
	    query.setParametro("rp", 0);
	    query.setParametro("pgto", 1);
	    query.setParametro("prev", 0);
	    query.setParametro("numIni", numIni);
	    query.setParametro("numFin", numFin);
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
	    // Parcela and serie are compared here with plain equality, not UPPER as in the other
	    // lookups, so case differences count when computing the next quita.
	    query.setParametro("da02parcela", parcela == null ? "0" : parcela);
	    query.setParametro("da02serie", serie == null ? "0" : serie);

	    final Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
	    // The first settlement of a key is numbered 0, not 1. With no rows MAX is null and 0 is
	    // returned; with quitas 0 and 1 present the result is 2.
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
	    Query query= session.createQuery("SELECT * FROM "+ Da02.class.getSimpleName() +" WHERE da02id IN (:idsDa02) " + this.getWherePadrao("AND"));
	    // The whole set is bound to a single IN placeholder.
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
	// rp 0 or 1 restricts the direction; any other value returns forecasts of both directions.
	final String filtroRp = rp == 0 ? "da02.da02rp = 0 AND" : rp == 1 ? "da02.da02rp = 1 AND" : "";
	Session session = null;
	try {
	    session = this.openSession();
	    // The inner fetch joins keep only forecasts that have da021s and da0211s children; da022s
	    // are optional through the left join.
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
}
