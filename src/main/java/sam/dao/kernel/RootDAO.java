/*
 * Base class for data access objects, built around one static session factory that inicializaBanco
 * must set before any session is opened; it is shared by every subclass. Each write (save,
 * saveOrUpdate, update, delete) opens its own update session and transaction. It commits on
 * success, rolls back and rethrows on failure, and closes the session in finally. Reads open a
 * plain session and query the table named after the entity's simple class name. Static helpers
 * build SQL WHERE fragments that filter rows by record owner, by centralizing company and by date
 * range, taking the rules from the VariaveisDoSistemaVO singleton.
 */
package sam.dao.kernel;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import sam.kernel.RecursoMultitec;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.factory.BaseDAOFactory;
import sam.orm.AbstractSessionFactory;
import sam.orm.ConnectionControl;
import sam.orm.Query;
import sam.orm.Session;
import sam.orm.SimpleSessionFactory;
import sam.orm.Transaction;
import sam.orm.UpdateSession;
import sam.types.ConnectionBroken;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.types.exception.MultiOrmException;
import sam.vo.VariaveisDoSistemaVO;

public abstract class RootDAO extends RecursoMultitec {
    /**
     * Stays null until inicializaBanco runs, so openSession before that fails with a
     * NullPointerException; replacing it affects every DAO at once.
     */
    public static AbstractSessionFactory sessionFactory;
    public static BaseDAOFactory factory;

    /**
     * Subclasses return their entity class; the short overloads of the where builders, getObject,
     * load and delete(Long) all fall back to it.
     */
    protected abstract Class getReferenceClass();

    /**
     * Records the chosen connection in the system singleton before replacing the shared factory,
     * so both point at the same connection.
     */
    public static void inicializaBanco(ConnectionBroken conexao) {
        VariaveisDoSistemaVO.getInstance().setConexaoSelecionada(conexao);
        sessionFactory = new SimpleSessionFactory(conexao);
    }

    /**
     * Same as the single-argument form, but also hands the report-engine connection to the new
     * factory.
     */
    public static void inicializaBanco(ConnectionBroken conexao, Connection connReportEngine) {
        VariaveisDoSistemaVO.getInstance().setConexaoSelecionada(conexao);
        sessionFactory = new SimpleSessionFactory(conexao, connReportEngine);
    }

    /**
     * Wraps the checked SQLException in BancoDadosException so read methods need not declare it.
     */
    protected Session openSession() {
        try {
            return sessionFactory.openSession();
        } catch (SQLException ex) {
            throw new BancoDadosException("Erro ao abrir sessão com o banco de dados", ex);
        }
    }

    private UpdateSession openUpdateSession() throws ValidacaoException {
        try {
            return sessionFactory.openUpdateSession();
        } catch (SQLException ex) {
            throw new BancoDadosException("Erro ao abrir sessão de update com o banco de dados", ex);
        }
    }

    /**
     * The null check lets catch and finally blocks call this even when opening the session failed
     * and the variable is still null.
     */
    public static void rollback(Transaction tr) {
        if (tr != null) {
            tr.rollback();
        }
    }

    public static void commit(Transaction tr) {
        if (tr != null) {
            tr.commit();
        }
    }

    public static void closeSession(Transaction tr) {
        if (tr != null) {
            tr.close();
        }
    }

    /**
     * Acts on the shared static factory, so it ends the connection for every DAO, not just this
     * one.
     */
    protected void finalizaConexao() {
        sessionFactory.finalizar();
    }

    /**
     * Returns true for any argument, null included.
     */
    public static boolean userPossuiAcessoAoRegistro(EntidadeMultitec entidade) {
        return true;
    }

    /**
     * These overloads fill in defaults in turn: the reference class, an empty alias, then
     * getIdClientServer().
     */
    protected String getWhereDonoRegistro(String conector) {
        return getWhereDonoRegistro(conector, getReferenceClass());
    }

    protected String getWhereDonoRegistro(String conector, Class entidade) {
        return getWhereDonoRegistro(conector, entidade, "");
    }

    protected String getWhereDonoRegistro(String conector, Class entidade, String alias) {
        return getWhereDonoRegistro(conector, entidade, alias, getIdClientServer());
    }

    protected static String getWhereDonoRegistro(String conector, Class entidade, Long idClient) {
        return getWhereDonoRegistro(conector, entidade, "", idClient);
    }

    /**
     * Returns an empty string when owner filtering is off, the class is null, or its upper-cased
     * simple name is not among the per-user tables. Example: connector "And", class Cliente, alias
     * "c", global fragment "= 5" gives " And c.clientedn = 5".
     */
    public static String getWhereDonoRegistro(String conector, Class entidade, String alias, Long idClient) {
        if (!VariaveisDoSistemaVO.getInstance().isUsaDonoTabela()) {
            return "";
        }
        if (entidade == null) {
            return "";
        }
        if ((alias != null) && (alias.length() > 0)) {
            alias = alias + ".";
        }
        String nomeTabela = entidade.getSimpleName().toLowerCase();
        // The table list holds upper-case names, so the lower-cased name is upper-cased again for
        // the lookup.
        if (!VariaveisDoSistemaVO.getInstance().getTabelasPorUsuario().contains(nomeTabela.toUpperCase())) {
            return "";
        }
        String where = VariaveisDoSistemaVO.getInstance().getWhereDonoRegistro();
        if (where.length() > 0) {
            where = " " + conector + " " + alias + nomeTabela + "dn " + where;
        }

        return where;
    }

    protected String getWhereEmpresa(String conector) {
        return getWhereEmpresa(conector, getReferenceClass());
    }

    protected String getWhereEmpresa(String conector, Class entidade) {
        return getWhereEmpresa(conector, entidade, "");
    }

    protected String getWhereEmpresa(String conector, Class entidade, String alias) {
        return getWhereEmpresa(conector, entidade, alias, getIdClientServer());
    }

    public static String getWhereEmpresa(String conector, Class entidade, Long idClient) {
        return getWhereEmpresa(conector, entidade, "", idClient);
    }

    /**
     * Example: connector "Where", class Produto, alias "p", centralizing name "prod", map entry
     * "PROD" -> "= 3" gives " Where p.produtoempresa = 3 ". Unlike the owner fragment, this one
     * also ends with a space.
     */
    public static String getWhereEmpresa(String conector, Class entidade, String alias, Long idClient) {
        if (VariaveisDoSistemaVO.getInstance().getWhereEmpresa() == null) {
            return "";
        }
        if (entidade == null) {
            return "";
        }
        if ((alias != null) && (alias.length() > 0)) {
            alias = alias + ".";
        }

        String nomeTabela = entidade.getSimpleName().toLowerCase();
        EntidadeMultitec obj = null;
        try {
            // The entity is created through its no-argument constructor only to read its
            // centralizing-company name; an abstract class, a missing constructor, or a class that
            // is not an EntidadeMultitec all end up in the catch.
            obj = (EntidadeMultitec) entidade.newInstance();
        } catch (Exception e) {
            throw new MultitecRuntimeException("A classe informada ao método getWherePadrao não é uma EntidadeMultitec", e);
        }
        if (obj == null) {
            throw new MultitecRuntimeException("A classe informada ao método getWherePadrao não é uma EntidadeMultitec");
        }

        // Entities with no centralizing-company name get no company filter and fall through to the
        // empty string.
        if ((obj.getNomeEmpCentralizadora() != null) && (obj.getNomeEmpCentralizadora().length() > 0)) {
            StringBuilder def = new StringBuilder();
            String where = VariaveisDoSistemaVO.getInstance().getWhereEmpresa().get(obj.getNomeEmpCentralizadora().toUpperCase());
            // A mapped name with no entry or an empty entry for the logged company is an error,
            // not a silent no-filter.
            if ((where == null) || (where.length() <= 0)) {
                throw new MultitecRuntimeException("Não foi encontrada Empresa Centralizadora para a tabela " + nomeTabela + " para a Empresa Logada.\n"
                        + "Verifique os registros de Empresa Centralizadora no cadastro \"CAS0406 - Empresa\"");
            }
            def.append(alias).append(nomeTabela).append("empresa ").append(where);
            where = def.toString();
            where = " " + conector + " " + where + " ";

            return where;

        }

        return "";
    }

    protected String getWherePadrao(String conector) {
        return getWherePadrao(conector, getReferenceClass());
    }

    protected String getWherePadrao(String conector, Class entidade) {
        return getWherePadrao(conector, entidade, "");
    }

    protected String getWherePadrao(String conector, Class entidade, String alias) {
        return getWherePadrao(conector, entidade, alias, getIdClientServer());
    }

    public static String getWherePadrao(String conector, Class entidade, Long idClient) {
        return getWherePadrao(conector, entidade, "", idClient);
    }

    /**
     * Only the first fragment uses the caller's connector: if the owner fragment is not empty, the
     * company fragment is joined with " And ". Example: with "Where", both filters active, the
     * result reads " Where clientedn = 5 And clienteempresa = 3 ".
     */
    public static String getWherePadrao(String conector, Class entidade, String alias, Long idClient) {
        StringBuffer where = new StringBuffer("");
        String dono = getWhereDonoRegistro(conector, entidade, alias, idClient);
        if (dono.length() > 0) {
            where.append(dono);
        }
        where.append(getWhereEmpresa(dono.length() > 0 ? " And " : conector, entidade, alias, idClient));

        return where.toString();
    }

    /**
     * Both grouping lookups delegate directly to the system singleton.
     */
    public static Long getIdAgrupamento(String idEmpresa) {
        return VariaveisDoSistemaVO.getInstance().getAgrupamento(idEmpresa);
    }

    public static List<Long> getEmpresasAgrupadas(String idEmpresa){
        return VariaveisDoSistemaVO.getInstance().getEmpresasAgrupadas(idEmpresa);
    }

    /**
     * Binds every name and value in the parameter map to the query; a null param leaves the query
     * untouched.
     */
    public void setParametrosWhere(Query consulta, ParametrosWhere param) {
        if (param != null) {
            for (String nomeParam : param.getParametros().keySet()) {
                consulta.setParametro(nomeParam, param.getParametros().get(nomeParam));
            }
        }
    }

    public boolean temRegistro(Class obj) {
        EntidadeMultitec entidade = null;
        Session sessao = null;
        try {
            sessao = openSession();
            // Assumes the table is named after the class and its key column is that name plus
            // "id"; the one-row limit keeps the check cheap.
            Query consulta = sessao.createQuery("Select " + obj.getSimpleName() + "id from " + obj.getSimpleName());
            consulta.setMaxResults(1);
            Object temp = consulta.getUniqueResult(MultiSQLType.LONG);
            // A null single result means the table has no rows.
            if (temp == null) {
                return false;
            }
             return true;
        } catch (Exception ex) {
            // Any failure, including from opening the session, is rethrown as
            // MultitecRuntimeException naming the table.
            throw new MultitecRuntimeException("Erro ao verificar a existencia de registros na tabela " + obj.getSimpleName(), ex);
        } finally {
            closeSession(sessao);
        }
    }

    public void save(EntidadeMultitec entidade) throws Exception {
        // A null entity is a silent no-op: no session is opened and nothing is thrown.
        if (entidade == null) {
            return;
        }
        UpdateSession sessao = null;
        try {
            sessao = openUpdateSession();
            sessao.beginTransaction();
            sessao.executeSave(entidade);
            commit(sessao);
        } catch (Exception ex) {
            // Rollback runs before the exception is rethrown unchanged, and the finally block
            // still closes the session afterwards.
            rollback(sessao);
            throw ex;
        } finally {
            closeSession(sessao);
        }
    }

    public void saveOrUpdate(EntidadeMultitec entidade) throws Exception {
        if (entidade == null) {
            return;
        }
        UpdateSession sessao = null;
        try {
            sessao = openUpdateSession();
            sessao.beginTransaction();
            sessao.executeSaveOrUpdate(entidade);
            commit(sessao);
        } catch (Exception ex) {
            rollback(sessao);
            throw ex;
        } finally {
            closeSession(sessao);
        }
    }

    public void update(EntidadeMultitec entidade) throws Exception {
        if (entidade == null) {
            return;
        }
        UpdateSession sessao = null;
        try {
            sessao = openUpdateSession();
            sessao.beginTransaction();
            sessao.executeUpdate(entidade);
            commit(sessao);
        } catch (Exception ex) {
            rollback(sessao);
            throw ex;
        } finally {
            closeSession(sessao);
        }
    }

    public void delete(EntidadeMultitec entidade) throws Exception {
        if (entidade == null) {
            return;
        }
        UpdateSession sessao = null;
        try {
            sessao = openUpdateSession();
            sessao.beginTransaction();
            sessao.executeDelete(entidade);
            commit(sessao);
        } catch (Exception ex) {
            rollback(sessao);
            throw ex;
        } finally {
            closeSession(sessao);
        }
    }

    /**
     * Deletes by key from the table of getReferenceClass(); a null id does nothing.
     */
    public void delete(Long id) throws Exception {
        if (id == null) {
            return;
        }
        UpdateSession sessao = null;
        try {
            sessao = openUpdateSession();
            sessao.beginTransaction();
            sessao.executeDelete(id, getReferenceClass());
            commit(sessao);
        } catch (Exception ex) {
            rollback(sessao);
            throw ex;
        } finally {
            closeSession(sessao);
        }
    }

    protected EntidadeMultitec getObject(Object id) throws Exception {
        return getObject(getReferenceClass(), id);
    }

    /**
     * getObject loads the entity eagerly (ENTIDADE), while load below asks for ENTIDADE_LAZY; both
     * go through the same single-record query.
     */
    protected EntidadeMultitec getObject(Class entidade, Object id) throws Exception {
        return obterRegistroUnico(entidade, id, MultiSQLType.ENTIDADE);
    }
    
    protected EntidadeMultitec load(Object id) throws Exception{
    	return load(getReferenceClass(), id);
    }
    
    protected EntidadeMultitec load(Class entidade, Object id) throws Exception{
    	return obterRegistroUnico(entidade, id, MultiSQLType.ENTIDADE_LAZY);
    }
    
    /**
     * Deve ser utilizado somente quando um usuário do sistema
     * executar uma consulta SQL e o mesmo precisar verificar o que
     * está sendo executado no banco de dados
     * @param mostrar
     */
    public static void setShowSQL(boolean mostrar) {
        // A static flag on ConnectionControl, so it switches SQL display for all sessions, not
        // just this DAO.
        ConnectionControl.SHOW_SQL = mostrar;
    }

    /**
     * Esse método é responsável por gerar a cláusula where necessária para
     * pesquisar entre duas datas.
     * 
     * @param dataIni
     * @param dataFim
     * @param alias Apelido da tabela na consulta
     * @return The created ParametrosWhere.
     */
    public static ParametrosWhere getWhereData(Date dataIni, Date dataFim, String nomeCampoData, String alias) {
        // Both dates null matches only rows whose field is null. A single open bound also keeps
        // null rows, e.g. only dataFim gives " (n.data IS NULL OR n.data <= :dtFin) ". With both
        // bounds, BETWEEN includes the limits and excludes nulls.
        if (dataIni == null && dataFim == null) {
            return ParametrosWhere.createWhere(" (" + ((alias != null) ? alias + "." : "") + nomeCampoData + " IS NULL) ");
        } else if (dataIni == null && dataFim != null) {
            return ParametrosWhere.createWhere(" (" + ((alias != null) ? alias + "." : "") + nomeCampoData + " IS NULL OR " + ((alias != null) ? alias + "." : "") + nomeCampoData + " <= :dtFin) ", "dtFin", dataFim);
        } else if (dataIni != null && dataFim == null) {
            return ParametrosWhere.createWhere(" (" + ((alias != null) ? alias + "." : "") + nomeCampoData + " IS NULL OR " + ((alias != null) ? alias + "." : "") + nomeCampoData + " >= :dtIni) ", "dtIni", dataIni);
        } else {
            return ParametrosWhere.createWhere(" " + ((alias != null) ? alias + "." : "") + nomeCampoData + " BETWEEN :dtIni AND :dtFin ", new String[]{"dtIni", "dtFin"}, new Object[]{dataIni, dataFim});
        }
    }
    
    public ParametrosWhere getWhereData(Date dataIni, Date dataFim, String nomeCampo) {
		// Passes a null alias, so the field name is used without a table prefix.
		return getWhereData(dataIni, dataFim, nomeCampo, null);
	}

    /**
     * Método padrão para obter os objetos
     * @param entidade
     * @param id
     * @param tipoObjeto
     * @return
     * @throws Exception
     */
    private EntidadeMultitec obterRegistroUnico(Class entidade, Object id, MultiSQLType tipoObjeto) throws Exception {
    	EntidadeMultitec vo = null;
		try {
			// The instance is built only to learn the key column name through getCampoId.
			vo = (EntidadeMultitec) entidade.newInstance();
		} catch (Exception e) {
			throw new MultiOrmException("Erro ao criar a classe do Value Object informado. ", e);
		}
		Session sessao = null;
		try {
			sessao = openSession();
            // Key column and table name come from the entity, but the key value is bound as the
            // :id parameter rather than joined into the text.
            Query consulta = sessao.createQuery("Select * From " + entidade.getSimpleName() + " where " + vo.getCampoId() + " = :id");
            consulta.setCacheableQuery(true);
            consulta.setParametro("id", id);
			// The requested type decides whether the result is filled eagerly or lazily; the
			// session is closed in finally either way, even when the query throws.
			return (EntidadeMultitec) consulta.getUniqueResult(tipoObjeto);
		} finally {
			closeSession(sessao);
		}
    }

}
