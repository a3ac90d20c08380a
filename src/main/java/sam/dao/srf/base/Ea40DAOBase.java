package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea40;

/**
 * Esta classe é responsável pela realização de operações de bancos de dados para a entidade EA40.
 */
public class Ea40DAOBase extends RootDAO {

    /**
     * The class returned here is the entity type the inherited RootDAO operations work on for this
     * DAO.
     */
    @Override
    public Class getReferenceClass() {
        return Ea40.class;
    }

    /**
     * Obtém um objeto EA40 através da sua chave primária.
     */
    public Ea40 get(Long chavePrimaria) {
        return get(chavePrimaria, true);
    }

    /**
     * Obtém um objeto EA40 através da sua chave primária.
     */
    public Ea40 get(Long chavePrimaria, boolean podeRetornarObjetoVazio) {
        // A null or zero key yields a new empty Ea40 without a query, unless
        // podeRetornarObjetoVazio is false.
        if ((chavePrimaria != null && chavePrimaria != 0L) || !podeRetornarObjetoVazio) {
            try {
                return (Ea40) super.getObject(chavePrimaria);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ea40();
        }
    }

    /**
     * Realiza a carga de um objeto a partir de sua chave primária.
     */
    public Ea40 load(Long chavePrimaria) {
        try {
            return (Ea40) super.load(chavePrimaria);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea40", e);
        }
    }

    /**
     * Realiza uma consulta com restrições no banco de dados, retornando uma única instância
     */
    public Ea40 findByUniqueKey(String ea40num) {

        // A null num returns null without opening a session.
        if (ea40num == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // The comparison is case-insensitive, so "a10" and "A10" match the same row, and
            // getWhereEmpresa appends one more condition after AND.
            Query query = session.createQuery("Select * From Ea40 ea40 Where "
                    + " UPPER(ea40.ea40num) = UPPER(:P0) "
                    + getWhereEmpresa("AND"));

            // The result may be served from the query cache on repeated calls with the same num.
            query.setCacheableQuery(true);

            query.setParametro("P0", ea40num);

            return (Ea40) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea40", e);
        } finally {
            // The session is closed on both the return and the exception path.
            RootDAO.closeSession(session);
        }
    }
}
