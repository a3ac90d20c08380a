package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea301;

/**
 * Esta classe é responsável pela realização de operações de bancos de dados para a entidade EA301.
 */
public class Ea301DAOBase extends RootDAO {

    /**
     * The class returned here is the entity type the inherited RootDAO operations work on for this
     * DAO.
     */
    @Override
    public Class getReferenceClass() {
        return Ea301.class;
    }

    /**
     * Obtém um objeto EA301 através da sua chave primária.
     */
    public Ea301 get(Long chavePrimaria) {
        return get(chavePrimaria, true);
    }

    /**
     * Obtém um objeto EA301 através da sua chave primária.
     */
    public Ea301 get(Long chavePrimaria, boolean podeRetornarObjetoVazio) {
        // A null or zero key yields a new empty Ea301 with no database access; passing false
        // forces the lookup even for such keys.
        if ((chavePrimaria != null && chavePrimaria != 0L) || !podeRetornarObjetoVazio) {
            try {
                return (Ea301) super.getObject(chavePrimaria);
            } catch (Exception e) {
                // Errors from the lookup surface only as BancoDadosException, with the original
                // exception as cause.
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ea301();
        }
    }

    /**
     * Realiza a carga de um objeto a partir de sua chave primária.
     */
    public Ea301 load(Long chavePrimaria) {
        try {
            return (Ea301) super.load(chavePrimaria);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea301", e);
        }
    }

    /**
     * Realiza uma consulta com restrições no banco de dados, retornando uma única instância
     */
    public Ea301 findByUniqueKey(Long ea301red, String ea301codigo) {

        // Either key part being null returns null before a session is opened.
        if (ea301red == null) {
            return null;
        }

        if (ea301codigo == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // ea301red must match exactly while ea301codigo is compared case-insensitively, so
            // "x1" and "X1" select the same row.
            Query query = session.createQuery("Select * From Ea301 ea301 Where "
                    + " ea301.ea301red = :P0 "
                    + " AND "
                    + " UPPER(ea301.ea301codigo) = UPPER(:P1) ");

            // The result may be served from the query cache on repeated calls with the same pair
            // of values.
            query.setCacheableQuery(true);

            query.setParametro("P0", ea301red);
            query.setParametro("P1", ea301codigo);

            return (Ea301) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea301", e);
        } finally {
            // The session is closed on both the return and the exception path.
            RootDAO.closeSession(session);
        }
    }
}
