package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea20;

/**
 * Esta classe é responsável pela realização de operações de bancos de dados para a entidade
 * EA20.
 */
public class Ea20DAOBase extends RootDAO {

    /**
     * The class returned here is the entity type the inherited RootDAO operations work on for this
     * DAO.
     */
    @Override
    public Class getReferenceClass() {
        return Ea20.class;
    }

    /**
     * Obtém um objeto EA20 através da sua chave primária.
     */
    public Ea20 get(Long chavePrimaria) {
        return get(chavePrimaria, true);
    }

    /**
     * Obtém um objeto EA20 através da sua chave primária.
     */
    public Ea20 get(Long chavePrimaria, boolean podeRetornarObjetoVazio) {
        // A null or zero key yields a new empty Ea20 with no database access; passing false forces
        // the lookup even for such keys.
        if ((chavePrimaria != null && chavePrimaria != 0L)
                || !podeRetornarObjetoVazio) {
            try {
                return (Ea20) super.getObject(chavePrimaria);
            } catch (Exception e) {
                // Errors from the lookup surface only as BancoDadosException, with the original
                // exception as cause.
                throw new BancoDadosException(
                        "Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ea20();
        }
    }

    /**
     * Realiza a carga de um objeto a partir de sua chave primária.
     */
    public Ea20 load(Long chavePrimaria) {
        try {
            return (Ea20) super.load(chavePrimaria);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao executar a operação load no Banco de Dados para classe: Ea20", e);
        }
    }

    /**
     * Realiza uma consulta com restrições no banco de dados, retornando uma única instância
     */
    public Ea20 findByUniqueKey(Integer ea20ano, Integer ea20mes, Long ea20rep, Long ea20ent, Long ea20item) {

        // All five key parts are required; any null returns null before a session is opened, so
        // every parameter P0 to P4 is always bound.
        if (ea20ano == null) {
            return null;
        }

        if (ea20mes == null) {
            return null;
        }

        if (ea20rep == null) {
            return null;
        }

        if (ea20ent == null) {
            return null;
        }

        if (ea20item == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // The five key fields are matched exactly, and getWhereEmpresa appends one more
            // condition after AND that also restricts the row.
            Query query = session.createQuery("Select * From Ea20 ea20 Where "
                    + " ea20.ea20ano = :P0 "
                    + " AND "
                    + " ea20.ea20mes = :P1 "
                    + " AND "
                    + " ea20.ea20rep = :P2 "
                    + " AND "
                    + " ea20.ea20ent = :P3 "
                    + " AND "
                    + " ea20.ea20item = :P4 "
                    + getWhereEmpresa("AND"));

            // The result may be served from the query cache on repeated calls with the same five
            // values.
            query.setCacheableQuery(true);

            // Parameter names P0 to P4 must line up with the placeholders in the query text above.
            query.setParametro("P0", ea20ano);
            query.setParametro("P1", ea20mes);
            query.setParametro("P2", ea20rep);
            query.setParametro("P3", ea20ent);
            query.setParametro("P4", ea20item);

            return (Ea20) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea20", e);
        } finally {
            // The session is closed on both the return and the exception path; it is still null if
            // openSession itself failed.
            RootDAO.closeSession(session);
        }
    }
}
