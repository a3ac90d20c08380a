package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea08;

/**
 * Esta classe é responsável pela realização de operações de bancos de dados para a entidade
 * EA08.
 */
public class Ea08DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Ea08.class;
    }

    /**
     * Obtém um objeto EA08 através da sua chave primária.
     */
    public Ea08 get(Long chavePrimaria) {
        return get(chavePrimaria, true);
    }

    /**
     * Obtém um objeto EA08 através da sua chave primária.
     */
    public Ea08 get(Long chavePrimaria, boolean podeRetornarObjetoVazio) {
        // A null or zero key yields a new empty Ea08 with no database access; passing false forces
        // the lookup even for such keys.
        if ((chavePrimaria != null && chavePrimaria != 0L)
                || !podeRetornarObjetoVazio) {
            try {
                return (Ea08) super.getObject(chavePrimaria);
            } catch (Exception e) {
                // Errors from the lookup surface only as BancoDadosException, with the original
                // exception as cause.
                throw new BancoDadosException(
                        "Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ea08();
        }
    }

    /**
     * Realiza a carga de um objeto a partir de sua chave primária.
     */
    public Ea08 load(Long chavePrimaria) {
        try {
            return (Ea08) super.load(chavePrimaria);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao executar a operação load no Banco de Dados para classe: Ea08", e);
        }
    }

    /**
     * Realiza uma consulta com restrições no banco de dados, retornando uma única instância
     */
    public Ea08 findByUniqueKey(Long ea08doc, Long ea08lcto) {

        // Either key part being null returns null before a session is opened, so the query always
        // has both values bound.
        if (ea08doc == null) {
            return null;
        }

        if (ea08lcto == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("Select * From Ea08 ea08 Where "
                    + " ea08.ea08doc = :P0 "
                    + " AND "
                    + " ea08.ea08lcto = :P1 ");

            // The result may be served from the query cache on repeated calls with the same
            // ea08doc and ea08lcto.
            query.setCacheableQuery(true);

            query.setParametro("P0", ea08doc);
            query.setParametro("P1", ea08lcto);

            return (Ea08) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea08", e);
        } finally {
            // The session is closed on both the return and the exception path; it is still null if
            // openSession itself failed.
            RootDAO.closeSession(session);
        }
    }
}
