package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea09;

/**
 * Esta classe é responsável pela realização de operações de bancos de dados para a entidade
 * EA09.
 */
public class Ea09DAOBase extends RootDAO {

    /**
     * The class returned here is the entity type the inherited RootDAO operations work on for this
     * DAO.
     */
    @Override
    public Class getReferenceClass() {
        return Ea09.class;
    }

    /**
     * Obtém um objeto EA09 através da sua chave primária.
     */
    public Ea09 get(Long chavePrimaria) {
        return get(chavePrimaria, true);
    }

    /**
     * Obtém um objeto EA09 através da sua chave primária.
     */
    public Ea09 get(Long chavePrimaria, boolean podeRetornarObjetoVazio) {
        // A null or zero key yields a new empty Ea09 with no database access; passing false forces
        // the lookup even for such keys.
        if ((chavePrimaria != null && chavePrimaria != 0L)
                || !podeRetornarObjetoVazio) {
            try {
                return (Ea09) super.getObject(chavePrimaria);
            } catch (Exception e) {
                // Errors from the lookup surface only as BancoDadosException, with the original
                // exception as cause.
                throw new BancoDadosException(
                        "Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ea09();
        }
    }

    /**
     * Realiza a carga de um objeto a partir de sua chave primária.
     */
    public Ea09 load(Long chavePrimaria) {
        try {
            return (Ea09) super.load(chavePrimaria);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao executar a operação load no Banco de Dados para classe: Ea09", e);
        }
    }

    /**
     * Realiza uma consulta com restrições no banco de dados, retornando uma única instância
     */
    public Ea09 findByUniqueKey(Long ea09doc, Long ea09docct) {

        // Either key part being null returns null before a session is opened, so the query always
        // has both values bound.
        if (ea09doc == null) {
            return null;
        }

        if (ea09docct == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("Select * From Ea09 ea09 Where "
                    + " ea09.ea09doc = :P0 "
                    + " AND "
                    + " ea09.ea09docct = :P1 ");

            // The result may be served from the query cache on repeated calls with the same
            // ea09doc and ea09docct.
            query.setCacheableQuery(true);

            query.setParametro("P0", ea09doc);
            query.setParametro("P1", ea09docct);

            return (Ea09) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea09", e);
        } finally {
            // The session is closed on both the return and the exception path; it is still null if
            // openSession itself failed.
            RootDAO.closeSession(session);
        }
    }
}
