package sam.dao.cgs;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.base.Ab931DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab93;
import cadastro.Ab931;

public class Ab931DAO extends Ab931DAOBase {

    /**
     * Devolve uma coleção preenchida com os códigos dos eventos vinculados ao
     * CAE passado por parâmetro.
     *
     * @param codigoCae Código do CAE
     * @return Conjunto de strings populados com os códigos dos eventos
     * @throws BancoDadosException
     */
    public Set<String> findCodigosEventosByCAE(String codigoCae) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The ORDER BY is lost once the rows go into the HashSet below; only the
            // duplicate-free set of codes is returned.
            final Query query = session.createQuery("SELECT ab93codigo "
                    + "FROM Ab931 "
                    + "INNER JOIN Ab93 "
                    + "ON ab93id = ab931eve "
                    + "INNER JOIN Ab92 "
                    + "ON ab92id = ab931cae "
                    + "WHERE ab92codigo = :codAb92 "
                    + getWherePadrao("AND", Ab93.class)
                    + "ORDER BY ab93codigo");

            // Unlike the Ab92 lookups, this is a case-sensitive exact match on the CAE code.
            query.setParametro("codAb92", codigoCae);

            final List<String> listEventos = query.getList(MultiSQLType.STRING);
            // Duplicate event codes collapse into one entry; an empty result gives an empty set.
            return new HashSet<>(listEventos);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar códigos de eventos a partir do CAE.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna objetos de Ab931 de acordo com o idEvento(ab931eve) passado por
     * parâmetro
     *
     * @param idEvento Identificador do evento
     * @return Lista de objetos de Ab931
     */
    public List<Ab931> findByEventoAndEmpresa(Long idEvento) throws BancoDadosException {
        final String parameterId = "idAb93";
        Session session = null;
        try {
            session = openSession();
            // No standard or company filter is applied, so links from every company are returned.
            final Query query = session.createQuery("SELECT * "
                    + "FROM Ab931 "
                    + "WHERE ab931eve = :idAb93");
            query.setParametro(parameterId, idEvento);
            final List<Ab931> listAb931 = query.getList(MultiSQLType.ENTIDADE);
            return listAb931;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar CAE por evento e empresa.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Este método busca todos os eventos relacionados com o CAE cujo id foi
     * passado por parâmetro.
     *
     * @param idCae Identificador do CAE. Bucos os eventos associados a ele
     * @return Lista de objetos de Ab931
     * @throws BancoDadosException
     */
    public List<Ab931> findEventosByIdCAE(Long idCae) throws BancoDadosException {
        final String parameterId = "idAb92";

        Session session = null;
        try {
            session = openSession();
            // Only the Ab931 rows are mapped as entities; the Ab93 join exists only to filter and
            // sort by event code.
            final Query query = session.createQuery("SELECT * "
                    + "FROM Ab931 "
                    + "INNER JOIN Ab93 "
                    + "ON ab93id = ab931eve "
                    + "WHERE ab931cae = :idAb92 "
                    + getWherePadrao("AND", Ab93.class)
                    + "ORDER BY ab93codigo");

            query.setParametro(parameterId, idCae);

            final List<Ab931> listEventoCAE = query.getList(MultiSQLType.ENTIDADE);
            return listEventoCAE;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar eventos a partir do id do CAE.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Este método deleta os eventos do CAE de acordo com o id do CAE passado
     * por parâmetro.
     *
     * @param idCae Identificador do CAE
     * @throws BancoDadosException
     */
    public void deleteEventosByIdCAE(Long idCae) throws BancoDadosException {
        final String parameterId = "idAb92";

        Session session = null;
        try {
            session = openSession();
            // Runs in its own transaction; any failure rolls back before being wrapped.
            session.beginTransaction();

            // Removes only the link rows in Ab931; the events in Ab93 and the CAE itself are
            // untouched.
            final Query query = session.createQuery("DELETE FROM Ab931 "
                    + "WHERE ab931cae = :idAb92 ");

            query.setParametro(parameterId, idCae);
            query.executeUpdate();

            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao excluir eventos pelo id do CAE.", e);
        } finally {
            closeSession(session);
        }
    }
}
