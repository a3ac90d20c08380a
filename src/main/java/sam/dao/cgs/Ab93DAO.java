package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab93DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab93;

/**
 * Event DAO; several methods filter by the active company and others by the default filter.
 */
public class Ab93DAO extends Ab93DAOBase {

    /**
     * Pesquisa o evento através da chave única.
     *
     * @param codigo Código do evento que deve ser pesquisado.
     * @return Evento encontrado ou null
     */
    public Ab93 findByUniqueKeyFetch(String codigo) {
        Session session = null;
        try {
            session = openSession();
            // Fetches the ab041 association eagerly, so it can still be read after the session
            // closes. The result is cached per code.
            final Query query = session.createQuery("SELECT * "
                    + "FROM Ab93 ab93 "
                    + "LEFT JOIN FETCH ab93.ab041 ab041 "
                    + "WHERE ab93.ab93codigo = :codAb93 "
                    + getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("codAb93", codigo);

            // Returns null when no row matches, as documented above.
            return (Ab93) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Este método tem objetivo de encontrar todos eventos associados ao CAE
     * cujo id foi passado por parâmetro. É devolvido o id, o código e o
     * ab931cv de cada evento.
     *
     * @param idCae Identificador do CAE
     * @return Eventos encontrados, ou null se o id for nulo
     * @throws BancoDadosException
     */
    public ListResultSet findByCAE(Long idCae) throws BancoDadosException {
        // Returns null rather than an empty result when the id is null, so callers must check for
        // both.
        if (idCae == null) {
            return null;
        }
        final String parameterId = "idAb92";
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT ab93id, ab93codigo, ab931cv "
                    + "FROM Ab93 "
                    + "INNER JOIN Ab931 "
                    + "ON ab931eve = ab93id "
                    + "INNER JOIN Ab92 "
                    + "ON ab92id = ab931cae "
                    + "WHERE ab92id = :idAb92 "
                    + getWhereEmpresa("AND") + " "
                    + "GROUP BY ab93id, ab93codigo, ab931cv "
                    + "ORDER BY ab93codigo");

            query.setParametro(parameterId, idCae);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar eventos - Ab93.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Realiza uma busca pelo intervalo inicial e final do código dos eventos.
     *
     * @param where ParametrosWhere contendo os dados referentes aos filtros de
     * busca.
     * @return Lista de eventos encontrados a partir da busca.
     * @throws BancoDadosException
     */
    public List<Ab93> findEventosByCodigoInicialFinal(ParametrosWhere where) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT * "
                    + "FROM Ab93 "
                    + where.getWhere("WHERE")
                    + getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND"));
            query.setParametrosWhere(where);

            final List<Ab93> listEventos = query.getList(MultiSQLType.ENTIDADE);
            return listEventos;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar eventos por intervalo inicial/final.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Este método tem objetivo de buscar os eventos de acordo com o tipo
     * passado por parâmetro. É devolvido uma lista de objetos de
     * {@link Ab93}.
     *
     * @param tipo Tipo do evento
     * @return Lista de eventos do tipo informado, ordenados por código
     * @throws BancoDadosException
     */
    public List<Ab93> findEventosByTipo(int tipo) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT * "
                    + "FROM Ab93 "
                    + "WHERE ab93tipo = :tipo "
                    + getWhereEmpresa("AND") + " "
                    + "ORDER BY ab93codigo");
            query.setParametro("tipo", tipo);

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar eventos por tipo.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna lista de eventos que serão usados no arquivo MANAD
     *
     * @throws BancoDadosException
     */
    public List<Ab93> findEventosByMANAD() throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT * "
                    + "FROM Ab93 "
                    + getWherePadrao("WHERE"));

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar eventos para geração do MANAD.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Faz uma consulta de eventos e retorna os IDs desses eventos
     */
    public List<Long> findIdsEventosESocial() {

        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT ab93id "
                    + "FROM Ab93 "
                    + getWherePadrao("WHERE")
                    + "ORDER BY ab93codigo");

            return query.getList(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar eventos para o eSocial", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Faz uma consulta de eventos usando os filtros(ParametrosWhere where)
     * passados por parâmetro e retorna os IDs desses eventos
     *
     * @param where Filtros da consulta
     */
    public List<Long> findIdsEventosESocial(ParametrosWhere where) {

        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT ab93id "
                    + "FROM Ab93 "
                    + where.getWhere("WHERE")
                    + getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND")
                    + "ORDER BY ab93codigo");

            query.setParametrosWhere(where);

            return query.getList(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar eventos para o eSocial", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
