/*
 * Query helpers for Da30 records. Each opens a session, builds SQL from fixed text plus fragments
 * taken from ParametrosWhere objects and getWherePadrao, binds those objects and any named
 * parameters, and closes the session in finally. The find methods run the query and return
 * entities or a ListResultSet, wrapping failures in BancoDadosException. The get methods return
 * the built Query without running it. Methods taking isIncluirInativos drop the da30dtres IS NULL
 * condition when it is true.
 */
package sam.dao.scf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da30DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da30;

public class Da30DAO extends Da30DAOBase {

    /**
     * Returns Da30 entities with null da30dtres whose da30dti to da30dtf span overlaps periodoI to
     * periodoF, ordered by da30codigo. A tipo of 2 means no da30tipo filter.
     */
    public List<Da30> findContratosAtivosByBetweenCodigo(int tipo, ParametrosWhere pw, Date periodoI, Date periodoF) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();
	    String tipoSQL = (tipo == 2 ? "" : " AND da30tipo = :tipo ");
	    // The four BETWEEN tests together accept any overlap. Take a record from day 10 to day 20.
	    // A window of day 5 to day 12 matches because da30dti falls inside it. A window of day 12
	    // to day 15 matches because periodoIni falls inside the record, even though neither record
	    // date lies in that window.
	    Query q = s.createQuery("SELECT * FROM Da30 WHERE da30dtres IS NULL " + tipoSQL + " AND "
		    + "((da30dti BETWEEN :periodoIni AND :periodoFin OR da30dtf BETWEEN :periodoIni AND :periodoFin) OR "
		    + "(:periodoIni BETWEEN da30dti AND da30dtf OR :periodoFin BETWEEN da30dti AND da30dtf))"
		    + pw.getWhere("AND")
		    + getWherePadrao("AND")
		    + " ORDER BY da30codigo");
	    q.setParametrosWhere(pw);
	    q.setParametro("periodoIni", periodoI);
	    q.setParametro("periodoFin", periodoF);
	    // The :tipo placeholder is in the SQL only when tipo is not 2, so it is bound only for the
	    // values 0 and 1.
	    if (tipo < 2) {
		q.setParametro("tipo", tipo);
	    }
	    return q.getList(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao selecionar contratos - Da30.", e);
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    /**
     * Returns Da30 rows, with joined Ab19 (via da30clas), Ab80 and Aa80 columns, that have no
     * Da302 row with da302ocor equal to idOcor and da302data between dataI and dataF.
     */
    public ListResultSet findContratosByNaoContemOcorrencia(ParametrosWhere pwEnt, ParametrosWhere pwClas, Long idOcor, Date dataI, Date dataF, boolean isIncluirInativos) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();

	    String inativosSQL = (isIncluirInativos ? "" : " AND da30dtres IS NULL ");

	    // The NOT IN subquery collects the ids of records that have a matching Da302 row under the
	    // same entity, classification and inactivity filters; the outer query then excludes those
	    // ids. The GROUP BY returns one row per distinct combination of the grouped columns.
	    Query query = s.createQuery("SELECT da30codigo, da30tipo, da30data, da30dti, da30dtf, da30dtres, da30valor, ab19c.ab19codigo as ab19codigoC, ab19c.ab19descr as ab19descrC, ab80codigo, aa80na "
		    + "FROM Da30 "
		    + "INNER JOIN Ab80 ON ab80id = da30ent "
		    + "INNER JOIN Aa80 ON aa80id = ab80ent "
		    + "INNER JOIN Ab19 ab19c ON ab19c.ab19id = da30clas "
		    + pwEnt.getWhere("WHERE")
		    + pwClas.getWhere("AND") + inativosSQL + " AND da30id NOT IN ("
		    + "SELECT da30id FROM DA30 "
		    + "LEFT JOIN Da302 ON da302contrato = da30id "
		    + "INNER JOIN Ab19 ab19c ON ab19c.ab19id = da30clas "
		    + "INNER JOIN Ab19 ab19o ON ab19o.ab19id = da302ocor "
		    + "WHERE da302ocor = :idOcor AND da302data BETWEEN :dataI AND :dataF "
		    + pwEnt.getWhere("AND")
		    + pwClas.getWhere("AND") + inativosSQL + getWherePadrao("AND") + ")"
		    + getWherePadrao("AND") + " GROUP BY da30codigo, da30tipo, da30data, da30dti, da30dtf, da30dias, da30dtres, da30renovacao, da30reajuste, da30valor, ab19c.ab19codigo, ab19c.ab19descr, ab80codigo, aa80na "
		    + "ORDER BY da30codigo");
	    // pwEnt and pwClas are each bound once, even though their fragments appear in both the
	    // outer query and the subquery.
	    query.setParametrosWhere(pwEnt);
	    query.setParametrosWhere(pwClas);
	    query.setParametro("idOcor", idOcor);
	    query.setParametro("dataI", dataI);
	    query.setParametro("dataF", dataF);

	    return query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao selecionar contrator que não contém ocorrência - Da30.", e);
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    /**
     * Returns entities with null da30dtres whose da30mesreaj equals mes, narrowed by pwEnt and
     * pwClas. The LEFT JOIN on da30status keeps records that have no matching Ab19 row.
     */
    public List<Da30> findContratosAtivosByBetweenCodigoAndMesReajuste(ParametrosWhere pwEnt, int mes, ParametrosWhere pwClas) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();
	    Query q = s.createQuery("SELECT * FROM Da30 "
		    + "LEFT JOIN Ab19 ON ab19id = da30status "
		    + "WHERE da30dtres IS NULL "
		    + pwEnt.getWhere("AND")
		    + " AND da30mesreaj = :mes "
		    + pwClas.getWhere("AND")
		    + getWherePadrao("AND")
		    + " ORDER BY da30codigo");
	    q.setParametrosWhere(pwEnt);
	    q.setParametrosWhere(pwClas);
	    q.setParametro("mes", mes);
	    return q.getList(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao selecionar contratos - Da30.", e);
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    /**
     * No da30dtres condition is added here, so records are returned whether or not da30dtres is
     * set.
     */
    public Query getDadosContrato(ParametrosWhere pw) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();
	    // The default filter opens the clause with WHERE only when pw contributes nothing;
	    // otherwise AND joins it to pw's clause.
	    Query q = s.createQuery("SELECT da30codigo, da30tipo, da30data, da30dti, da30dtf, da30dias, da30resenha, da30diasres, da30dtres, "
		    + "da30motres, da30renovacao, da30reajuste, da30valor, da30diavcto, da30mesvcto, da30semvcto, da30obs, da30mesreaj, ab19codigo, ab19descr, "
		    + "ab80codigo, aa80na FROM Da30 "
		    + "INNER JOIN Ab80 ON ab80id = da30ent "
		    + "INNER JOIN Aa80 ON aa80id = ab80ent "
		    + "INNER JOIN Ab19 ON ab19id = da30clas "
		    + pw.getWhere("WHERE")
		    + getWherePadrao(pw.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND") + " ORDER BY da30codigo");
	    q.setParametrosWhere(pw);
	    return q;
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    /**
     * Selects records whose da30dtf lies between vigFinalI and vigFinalF. isProjeto chooses
     * da30tipo 0 when true and 1 when false.
     */
    public Query getContratosByClasAndVigFinal(ParametrosWhere pwClas, boolean isProjeto, ParametrosWhere pwEnt, Date vigFinalI, Date vigFinalF, boolean isIncluirInativos) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();

	    String inativosSQL = (isIncluirInativos ? "" : " AND da30dtres IS NULL ");

	    // The fixed WHERE already opens the clause, so both pw fragments are appended with AND.
	    Query q = s.createQuery("SELECT da30id, da30codigo, da30tipo, da30data, da30dti, da30dtf, da30dias, da30resenha, da30dtres, da30mesreaj, "
		    + "da30renovacao, da30reajuste, da30valor, da30diavcto, da30mesvcto, da30semvcto, ab19codigo, ab19descr, ab80codigo, aa80na "
		    + "FROM Da30 INNER JOIN Ab80 ON ab80id = da30ent INNER JOIN Aa80 ON aa80id = ab80ent INNER JOIN Ab19 ON ab19id = da30clas WHERE da30dtf "
		    + "BETWEEN :vigFinalIni AND :vigFinalFin AND da30tipo = :tipo " + inativosSQL
		    + pwClas.getWhere("AND") + pwEnt.getWhere("AND")
		    + getWherePadrao("AND") + " ORDER BY da30codigo");
	    q.setParametrosWhere(pwClas);
	    q.setParametrosWhere(pwEnt);
	    q.setParametro("tipo", isProjeto ? 0 : 1);
	    q.setParametro("vigFinalIni", vigFinalI);
	    q.setParametro("vigFinalFin", vigFinalF);
	    return q;
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    /**
     * Here pwClas opens the WHERE clause and pwEnt continues it. Ordering by ab19codigo first
     * lists the records grouped by the code reached through da30clas, then by da30codigo and
     * da30data.
     */
    public Query getContratosByClassificacao(ParametrosWhere pwClas, ParametrosWhere pwEnt, boolean isIncluirInativos) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();

	    // The da30dtres IS NULL condition is the default and is cleared when isIncluirInativos is
	    // true.
	    String inativosSQL = " AND da30dtres IS NULL ";

	    if (isIncluirInativos) {
		inativosSQL = "";
	    }

	    Query q = s.createQuery("SELECT da30codigo, da30tipo, da30data, da30dti, da30dtf, da30dias, da30resenha, da30dtres, da30renovacao, "
		    + "da30reajuste, da30valor, ab19codigo, ab19descr, ab80codigo, aa80na "
		    + "FROM Da30 "
		    + "INNER JOIN Ab80 ON ab80id = da30ent "
		    + "INNER JOIN Aa80 ON aa80id = ab80ent "
		    + "INNER JOIN Ab19 ON ab19id = da30clas "
		    + pwClas.getWhere("WHERE")
		    + pwEnt.getWhere("AND")
		    + inativosSQL
		    + getWherePadrao("AND")
		    + " ORDER BY ab19codigo, da30codigo, da30data");
	    q.setParametrosWhere(pwClas);
	    q.setParametrosWhere(pwEnt);
	    return q;
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    /**
     * Same shape as getContratosByClassificacao, but it joins Ab36 through da30un, lets pwUn open
     * the WHERE clause and orders by ab36codigo.
     */
    public Query getContratosByUnidadeNegocio(ParametrosWhere pwUn, ParametrosWhere pwEnt, boolean isIncluirInativos) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();

	    String inativosSQL = " AND da30dtres IS NULL ";

	    if (isIncluirInativos) {
		inativosSQL = "";
	    }

	    Query q = s.createQuery("SELECT da30codigo, da30tipo, da30data, da30dti, da30dtf, da30dias, da30resenha, da30dtres, da30renovacao, "
		    + "da30reajuste, da30valor, ab36codigo, ab80codigo, aa80na "
		    + "FROM Da30 "
		    + "INNER JOIN Ab80 ON ab80id = da30ent "
		    + "INNER JOIN Aa80 ON aa80id = ab80ent "
		    + "INNER JOIN Ab36 ON ab36id = da30un "
		    + pwUn.getWhere("WHERE")
		    + pwEnt.getWhere("AND")
		    + inativosSQL
		    + getWherePadrao("AND")
		    + " ORDER BY ab36codigo, da30codigo, da30data");
	    q.setParametrosWhere(pwUn);
	    q.setParametrosWhere(pwEnt);
	    return q;
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    /**
     * The INNER JOIN on Da302 yields one row per Da302 row dated between dataI and dataF. A record
     * with three such rows on different dates therefore appears three times. The GROUP BY only
     * merges rows that are identical in every grouped column.
     */
    public Query getContratosByContemOcorrencia(ParametrosWhere pwEnt, ParametrosWhere pwClas, Date dataI, Date dataF, ParametrosWhere pwOcor, boolean isIncluirInativos) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();

	    String inativosSQL = (isIncluirInativos ? "" : " AND da30dtres IS NULL ");

	    // Ab19 is joined twice: as ab19c via da30clas and as ab19o via da302ocor. Column aliases
	    // keep their codes and descriptions apart, and rows are ordered by the ab19o code and then
	    // by da302data.
	    Query q = s.createQuery("SELECT da30codigo, da30tipo, da30data, da30dti, da30dtf, da302historico, da30dtres, da30valor, ab19c.ab19codigo as ab19codigoC, "
		    + "ab19c.ab19descr as ab19descrC, ab19o.ab19codigo as ab19codigoO, ab19o.ab19descr as ab19descrO, da302data, ab80codigo, aa80na "
		    + "FROM Da30 "
		    + "INNER JOIN Ab80 ON ab80id = da30ent "
		    + "INNER JOIN Aa80 ON aa80id = ab80ent "
		    + "INNER JOIN Ab19 ab19c ON ab19c.ab19id = da30clas "
		    + "INNER JOIN Da302 ON da302contrato = da30id "
		    + "INNER JOIN Ab19 ab19o ON ab19o.ab19id = da302ocor "
		    + "WHERE da302data BETWEEN :dataI AND :dataF "
		    + pwEnt.getWhere("AND")
		    + pwOcor.getWhere("AND")
		    + pwClas.getWhere("AND")
		    + inativosSQL
		    + getWherePadrao("AND")
		    + " GROUP BY da30codigo, da30tipo, da30data, da30dti, da30dtf, da30dias, da302historico, da30dtres, da30renovacao, da30reajuste, "
		    + "da30valor, ab19c.ab19codigo, ab19c.ab19descr, ab19o.ab19codigo, ab19o.ab19descr, da302data, ab80codigo, aa80na "
		    + "ORDER BY ab19o.ab19codigo, da302data, da30codigo, da30data");
	    q.setParametrosWhere(pwEnt);
	    q.setParametrosWhere(pwOcor);
	    q.setParametrosWhere(pwClas);
	    q.setParametro("dataI", dataI);
	    q.setParametro("dataF", dataF);
	    return q;
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    /**
     * The LEFT JOIN on da30status keeps records with no matching Ab19 row; for those, ab19codigoS
     * and ab19descrS are null. pwEnt opens the WHERE clause, followed by pwStatus and pwClas.
     */
    public Query getContratosByStatus(ParametrosWhere pwEnt, ParametrosWhere pwClas, ParametrosWhere pwStatus, boolean isIncluirInativos) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();

	    String inativosSQL = " AND da30dtres IS NULL ";

	    if (isIncluirInativos) {
		inativosSQL = "";
	    }

	    Query q = s.createQuery("SELECT da30codigo, da30tipo, da30data, da30valor, ab80codigo, aa80na, ab19s.ab19codigo as ab19codigoS, "
		    + "ab19s.ab19descr as ab19descrS, ab19c.ab19codigo as ab19codigoC, ab19c.ab19descr as ab19descrC "
		    + "FROM Da30 "
		    + "INNER JOIN Ab80 ON ab80id = da30ent "
		    + "INNER JOIN Aa80 ON aa80id = ab80ent "
		    + "INNER JOIN Ab19 ab19c ON ab19c.ab19id = da30clas "
		    + "LEFT JOIN Ab19 ab19s ON ab19s.ab19id = da30status "
		    + pwEnt.getWhere("WHERE")
		    + pwStatus.getWhere("AND")
		    + pwClas.getWhere("AND")
		    + inativosSQL
		    + getWherePadrao("AND")
		    + " ORDER BY ab19s.ab19codigo, da30codigo");
	    q.setParametrosWhere(pwEnt);
	    q.setParametrosWhere(pwStatus);
	    q.setParametrosWhere(pwClas);
	    return q;
	} finally {
	    RootDAO.closeSession(s);
	}
    }
}
