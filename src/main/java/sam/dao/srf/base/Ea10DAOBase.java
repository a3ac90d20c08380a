package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea10;

/**
 * Esta classe é responsável pela realização de operações de bancos de dados para a entidade EA10.
 */
public class Ea10DAOBase extends RootDAO {

    /**
     * The class returned here is the entity type the inherited RootDAO operations work on for this
     * DAO.
     */
    @Override
    public Class getReferenceClass() {
        return Ea10.class;
    }

    /**
     * Obtém um objeto EA10 através da sua chave primária.
     */
    public Ea10 get(Long chavePrimaria) {
        return get(chavePrimaria, true);
    }

    /**
     * Obtém um objeto EA10 através da sua chave primária.
     */
    public Ea10 get(Long chavePrimaria, boolean podeRetornarObjetoVazio) {
        // A null or zero key yields a new empty Ea10 without a query, unless
        // podeRetornarObjetoVazio is false.
        if ((chavePrimaria != null && chavePrimaria != 0L) || !podeRetornarObjetoVazio) {
            try {
                return (Ea10) super.getObject(chavePrimaria);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ea10();
        }
    }

    /**
     * Realiza a carga de um objeto a partir de sua chave primária.
     */
    public Ea10 load(Long chavePrimaria) {
        try {
            return (Ea10) super.load(chavePrimaria);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea10", e);
        }
    }

    /**
     * Realiza uma consulta com restrições no banco de dados, retornando uma única instância
     */
    public Ea10 findByUniqueKey(String ea10lote) {

        // A null lote returns null without opening a session.
        if (ea10lote == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // The comparison is case-insensitive, so "abc" and "ABC" match the same row, and the
            // key is scoped by the extra condition that getWhereEmpresa appends after AND.
            Query query = session.createQuery("Select * From Ea10 ea10 Where "
                    + " UPPER(ea10.ea10lote) = UPPER(:P0) "
                    + getWhereEmpresa("AND"));

            // The result may be served from the query cache on repeated calls with the same lote.
            query.setCacheableQuery(true);

            query.setParametro("P0", ea10lote);

            return (Ea10) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea10", e);
        } finally {
            // The session is closed on both the return and the exception path.
            RootDAO.closeSession(session);
        }
    }
}
