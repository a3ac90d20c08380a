/*
 * Data access for Da40 records. The inherited generic save, update and delete entry points are
 * blocked with UnsupportedOperationException, and two named methods reach the base class versions
 * instead. The query methods each open a session, build SQL from fixed text, ParametrosWhere
 * fragments and getWherePadrao("AND"), bind parameters and close the session in finally. A type
 * argument of 2 either drops the da40tipo filter or widens it to cover 0 and 1.
 */
package sam.dao.scf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da40DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da40;

public class Da40DAO extends Da40DAOBase {

    /**
     * All five generic persistence overrides throw, so Da40 records cannot be written or removed
     * through the base DAO methods. The two Especifico methods below call the base class directly
     * instead.
     */
    @Override
    public void delete(Long id) {
	throw new UnsupportedOperationException("Não é permitido excluir Adiantamentos através deste método utilize o Businnes Object");
    }

    @Override
    public void delete(EntidadeMultitec ent) throws Exception {
	throw new UnsupportedOperationException("Não é permitido excluir Adiantamentos através deste método utilize o Businnes Object");
    }

    @Override
    public void save(EntidadeMultitec ent) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Adiantamentos através deste método utilize o Businnes Object");
    }

    @Override
    public void saveOrUpdate(EntidadeMultitec ent) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Adiantamentos através deste método utilize o Businnes Object");
    }

    @Override
    public void update(EntidadeMultitec ent) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Adiantamentos através deste método utilize o Businnes Object");
    }

    public void salvarEspecificoBOAdiantamento(Da40 adiantamento) throws Exception {
	// super skips the throwing override above and runs the inherited saveOrUpdate.
	super.saveOrUpdate(adiantamento);
    }

    public void deleteEspecificoBOAdiantamento(Da40 adiantamento) throws Exception {
	// super skips the throwing override above and runs the inherited delete.
	super.delete(adiantamento);
    }

    /**
     * Returns the da40id values for one da40ent and da40tipo among rows with null da40di.
     */
    public List<Long> findIdsProjetosByEntidadeAndTipoAndAtivos(Long idEntidade, Integer tipo) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();
	    Query q = s.createQuery("SELECT da40id FROM Da40 "
		    + "WHERE da40ent = :idEnt AND da40tipo = :tipo AND da40di IS NULL "
		    + getWherePadrao("AND"));
	    q.setParametro("idEnt", idEntidade);
	    q.setParametro("tipo", tipo);
	    return q.getList(MultiSQLType.LONG);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os ids dos projetos de adiantamento por entidade, tipo e ativos.", e);
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    public List<Da40> findAdiantamentosByEntInativacaoAndEntidade(ParametrosWhere pwAdiant, ParametrosWhere pwEnt, boolean isInativo) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();
	    String incluirInativos = "";
	    // isInativo true keeps only rows with da40di set. False adds no da40di condition, so both
	    // kinds are returned.
	    if (isInativo) {
		incluirInativos += " AND da40di IS NOT NULL ";
	    }
	    Query q = s.createQuery("SELECT * FROM Da40 LEFT JOIN Ab80 ON ab80id = da40ent "
		    + pwAdiant.getWhere("WHERE")
		    + incluirInativos
		    + pwEnt.getWhere("AND")
		    + getWherePadrao("AND"));
	    q.setParametrosWhere(pwEnt);
	    q.setParametrosWhere(pwAdiant);
	    return q.getList(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao selecionar os adiantamentos por inicial/final, entidades e inativação.", e);
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    public List<Da40> findAdiantamentosByEntidade(ParametrosWhere pwAdiant, ParametrosWhere pwEnt, boolean isInativo) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();
	    String incluirInativos = "";
	    // This is the reverse of the method above: isInativo false keeps only rows with null
	    // da40di, while true returns both kinds.
	    if (!isInativo) {
		incluirInativos += " AND da40di IS NULL ";
	    }
	    Query q = s.createQuery("SELECT * FROM Da40 LEFT JOIN Ab80 ON ab80id = da40ent "
		    + pwAdiant.getWhere("WHERE")
		    + incluirInativos
		    + pwEnt.getWhere("AND")
		    + getWherePadrao("AND"));
	    q.setParametrosWhere(pwEnt);
	    q.setParametrosWhere(pwAdiant);
	    return q.getList(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao selecionar os adiantamentos por inicial/final, entidades e inativação.", e);
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    public List<Da40> findAdiantamentosByEnt(ParametrosWhere pw, Long idEnt, int id) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();
	    String and = "";
	    // id works as a type selector. A value of 2 omits the da40tipo condition, while 0 or 1
	    // adds it and binds :tipo.
	    if (id != 2) {
		and += " AND da40tipo = :tipo ";
	    }
	    Query q = s.createQuery("SELECT * FROM Da40 INNER JOIN Ab80 ON ab80id = da40ent WHERE da40di IS NULL AND da40ent = :ab80id "
		    + and
		    + pw.getWhere("AND")
		    + getWherePadrao("AND")
		    + " ORDER BY da40codigo");
	    if (id < 2) {
		q.setParametro("tipo", id);
	    }
	    q.setParametro("ab80id", idEnt);
	    q.setParametrosWhere(pw);
	    return q.getList(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao selecionar os adiantamentos com entidades.", e);
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    /**
     * GROUP BY ab80id, ab80codigo returns each matching Ab80 once, however many Da40 rows refer to
     * it, ordered by code. id selects the type as in findAdiantamentosByEnt.
     */
    public ListResultSet findBetweenEntidadesAdiantamentos(ParametrosWhere pw, ParametrosWhere pwEnt, int id) {
	Session s = null;
	try {
	    s = openSession();
	    String and = "";
	    if (id != 2) {
		and += " AND da40tipo = :tipo ";
	    }
	    Query q = s.createQuery("SELECT ab80id, ab80codigo FROM Da40 "
		    + "INNER JOIN Ab80 ON ab80id = da40ent "
		    + pw.getWhere("WHERE")
		    + and
		    + pwEnt.getWhere("AND")
		    + getWherePadrao("AND")
		    + " GROUP BY ab80id, ab80codigo "
		    + "ORDER BY ab80codigo");
	    if (id < 2) {
		q.setParametro("tipo", id);
	    }
	    q.setParametrosWhere(pwEnt);
	    q.setParametrosWhere(pw);
	    return q.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao selecionar as entidades dos adiantamentos.", e);
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    /**
     * Returns the unexecuted Query with Ab80, Aa80, Da30, Aa601 and Aa60 LEFT JOINed, so Da40 rows
     * lacking any of those links still appear.
     */
    public Query getAdiantamentos(ParametrosWhere pwAdiant, ParametrosWhere pwEnt, int filtroTipo, boolean isInativo) {
	Session s = null;
	try {
	    s = openSession();
	    String incluirInativos = "";
	    if (!isInativo) {
		incluirInativos += " AND da40di IS NULL ";
	    }
	    Query q = s.createQuery("SELECT * FROM Da40 "
		    + "LEFT JOIN Ab80 ON ab80id = da40ent "
		    + "LEFT JOIN Aa80 ON aa80id = ab80ent "
		    + "LEFT JOIN Da30 ON da30id = da40contrato "
		    + "LEFT JOIN Aa601 ON aa601id = aa80municipio "
		    + "LEFT JOIN Aa60 ON aa60id = aa601uf "
		    + "WHERE da40tipo IN (:tipo) " + incluirInativos
		    + pwAdiant.getWhere("AND")
		    + pwEnt.getWhere("AND")
		    + getWherePadrao("AND")
		    + " ORDER BY da40codigo");
	    q.setParametrosWhere(pwEnt);
	    q.setParametrosWhere(pwAdiant);
	    // filtroTipo 2 binds the array {0, 1} to IN (:tipo), matching both types. Any other value
	    // is bound on its own; for example, 1 gives da40tipo IN (1).
	    q.setParametro("tipo", filtroTipo == 2 ? new Integer[]{0, 1} : filtroTipo);
	    return q;
	} finally {
	    RootDAO.closeSession(s);
	}
    }
}
