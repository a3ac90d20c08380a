package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea30;

/**
 * Esta classe é responsável pela realização de operações de bancos de dados para a entidade EA30.
 */
public class Ea30DAOBase extends RootDAO {

    /**
     * The class returned here is the entity type the inherited RootDAO operations work on for this
     * DAO.
     */
    @Override
    public Class getReferenceClass() {
        return Ea30.class;
    }

    /**
     * Obtém um objeto EA30 através da sua chave primária.
     */
    public Ea30 get(Long chavePrimaria) {
        return get(chavePrimaria, true);
    }

    /**
     * Obtém um objeto EA30 através da sua chave primária.
     */
    public Ea30 get(Long chavePrimaria, boolean podeRetornarObjetoVazio) {
        // A null or zero key yields a new empty Ea30 with no database access; passing false forces
        // the lookup even for such keys.
        if ((chavePrimaria != null && chavePrimaria != 0L) || !podeRetornarObjetoVazio) {
            try {
                return (Ea30) super.getObject(chavePrimaria);
            } catch (Exception e) {
                // Errors from the lookup surface only as BancoDadosException, with the original
                // exception as cause.
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ea30();
        }
    }

    /**
     * Realiza a carga de um objeto a partir de sua chave primária.
     */
    public Ea30 load(Long chavePrimaria) {
        try {
            return (Ea30) super.load(chavePrimaria);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea30", e);
        }
    }

    /**
     * Realiza uma consulta com restrições no banco de dados, retornando uma única instância
     */
    public Ea30 findByUniqueKey(String ea30serie, Integer ea30coo) {

        // Either key part being null returns null before a session is opened.
        if (ea30serie == null) {
            return null;
        }

        if (ea30coo == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // The serie is compared case-insensitively while coo must match exactly, and
            // getWhereEmpresa appends one more condition after AND.
            Query query = session.createQuery("Select * From Ea30 ea30 Where "
                    + " UPPER(ea30.ea30serie) = UPPER(:P0) "
                    + " AND "
                    + " ea30.ea30coo = :P1 "
                    + getWhereEmpresa("AND"));

            // The result may be served from the query cache on repeated calls with the same serie
            // and coo.
            query.setCacheableQuery(true);

            query.setParametro("P0", ea30serie);
            query.setParametro("P1", ea30coo);

            return (Ea30) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea30", e);
        } finally {
            // The session is closed on both the return and the exception path.
            RootDAO.closeSession(session);
        }
    }
}
