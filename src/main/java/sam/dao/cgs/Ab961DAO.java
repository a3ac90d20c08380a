package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab961DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import cadastro.Ab96;
import cadastro.Ab961;

public class Ab961DAO extends Ab961DAOBase {

    /**
     * Este método tem objetivo de buscar os eventos de Ab961 de acordo com o
     * Id do sindicato passado por parâmetro. É devolvido o id, o tipo, a
     * unidade e o valor de referência de cada evento.
     *
     * @param idSindicato Id do sindicato da entidade Ab96
     * @return Eventos encontrados, ordenados por código
     * @throws BancoDadosException
     */
    public ListResultSet findEventosByIdSindicato(Long idSindicato) throws BancoDadosException {
        final String parameterId = "idAb96";
        Session session = null;
        try {
            session = openSession();
            // The standard filter is applied to Ab96, the union, not to the events.
            final Query query = session.createQuery("SELECT ab93id, ab93tipo, ab93unid, ab961vlrref "
                    + "FROM Ab961 "
                    + "INNER JOIN Ab96 "
                    + "ON ab96id = ab961sind "
                    + "INNER JOIN Ab93 "
                    + "ON ab93id = ab961eve "
                    + "WHERE ab961sind = :idAb96 "
                    + getWherePadrao("AND", Ab96.class) + " "
                    + "ORDER BY ab93codigo");

            query.setParametro(parameterId, idSindicato);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar eventos a partir do id do sindicato.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Este método tem objetivo de buscar os registros de Ab961 de acordo com o
     * Id do sindicato passado por parâmetro. É devolvido uma lista de objetos
     * de Ab961.
     *
     * @param idSindicato Id do sindicato da entidade Ab96
     * @return Lista de objetos de Ab961 encontrados
     * @throws BancoDadosException
     */
    public List<Ab961> findEveSindicatoByCalculoSalariosColetivo(Long idSindicato) throws BancoDadosException {
        final String parameterId = "idAb96";
        Session session = null;
        try {
            session = openSession();
            // Fetches the union, the event and the event's ab041 in one query, so the entities can
            // be used after the session closes. ab041 is a LEFT join, so events without it are
            // kept.
            final Query query = session.createQuery("SELECT * "
                    + "FROM Ab961 ab961 "
                    + "INNER JOIN FETCH ab961.ab96 ab96 "
                    + "INNER JOIN FETCH ab961.ab93 ab93 "
                    + "LEFT JOIN FETCH ab93.ab041 ab041 "
                    + "WHERE ab961.ab961sind = :idAb96 "
                    + getWherePadrao("AND", Ab96.class) + " "
                    + "ORDER BY ab93.ab93codigo");

            query.setParametro(parameterId, idSindicato);

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar eventos do sindicato para cálculo de salários coletivo.", e);
        } finally {
            closeSession(session);
        }
    }
}
