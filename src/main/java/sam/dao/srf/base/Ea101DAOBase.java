package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea101;

/**
 * Esta classe é responsável pela realização de operações de bancos de dados para a entidade
 * EA101.
 */
public class Ea101DAOBase extends RootDAO {

    /**
     * The class returned here is the entity type the inherited RootDAO operations work on for this
     * DAO.
     */
    @Override
    public Class getReferenceClass() {
        return Ea101.class;
    }

    /**
     * Obtém um objeto EA101 através da sua chave primária.
     */
    public Ea101 get(Long chavePrimaria) {
        return get(chavePrimaria, true);
    }

    /**
     * Obtém um objeto EA101 através da sua chave primária.
     */
    public Ea101 get(Long chavePrimaria, boolean podeRetornarObjetoVazio) {
        // A null or zero key yields a new empty Ea101 with no database access; passing false
        // forces the lookup even for such keys.
        if ((chavePrimaria != null && chavePrimaria != 0L)
                || !podeRetornarObjetoVazio) {
            try {
                return (Ea101) super.getObject(chavePrimaria);
            } catch (Exception e) {
                // Errors from the lookup surface only as BancoDadosException, with the original
                // exception as cause.
                throw new BancoDadosException(
                        "Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ea101();
        }
    }

    /**
     * Realiza a carga de um objeto a partir de sua chave primária.
     */
    public Ea101 load(Long chavePrimaria) {
        try {
            return (Ea101) super.load(chavePrimaria);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao executar a operação load no Banco de Dados para classe: Ea101", e);
        }
    }

    /**
     * Realiza uma consulta com restrições no banco de dados, retornando uma única instância
     */
    public Ea101 findByUniqueKey(Long ea101lote, Long ea101pedido) {

        // Either key part being null returns null before a session is opened, so the query always
        // has both values bound.
        if (ea101lote == null) {
            return null;
        }

        if (ea101pedido == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("Select * From Ea101 ea101 Where "
                    + " ea101.ea101lote = :P0 "
                    + " AND "
                    + " ea101.ea101pedido = :P1 ");

            // The result may be served from the query cache on repeated calls with the same
            // ea101lote and ea101pedido.
            query.setCacheableQuery(true);

            query.setParametro("P0", ea101lote);
            query.setParametro("P1", ea101pedido);

            return (Ea101) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea101", e);
        } finally {
            // The session is closed on both the return and the exception path; it is still null if
            // openSession itself failed.
            RootDAO.closeSession(session);
        }
    }
}
