package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea06;

/**
 * Esta classe é responsável pela realização de operações de bancos de dados para a entidade EA06.
 */
public class Ea06DAOBase extends RootDAO {

    /**
     * The class returned here is the entity type the inherited RootDAO operations work on for this
     * DAO.
     */
    @Override
    public Class getReferenceClass() {
        return Ea06.class;
    }

    /**
     * Obtém um objeto EA06 através da sua chave primária.
     */
    public Ea06 get(Long chavePrimaria) {
        return get(chavePrimaria, true);
    }

    /**
     * Obtém um objeto EA06 através da sua chave primária.
     */
    public Ea06 get(Long chavePrimaria, boolean podeRetornarObjetoVazio) {
        // A null or zero key yields a new empty Ea06 without touching the database, unless the
        // caller passes false to force the lookup.
        if ((chavePrimaria != null && chavePrimaria != 0L) || !podeRetornarObjetoVazio) {
            try {
                // Any failure in the lookup is rethrown as BancoDadosException with the original
                // cause attached.
                return (Ea06) super.getObject(chavePrimaria);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ea06();
        }
    }

    /**
     * Realiza a carga de um objeto a partir de sua chave primária.
     */
    public Ea06 load(Long chavePrimaria) {
        try {
            return (Ea06) super.load(chavePrimaria);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea06", e);
        }
    }

    /**
     * Realiza uma consulta com restrições no banco de dados, retornando uma única instância
     */
    public Ea06 findByUniqueKey(Long ea06doc, Long ea06docfin) {

        // A null in either key field returns null before any session is opened, so no query ever
        // compares against null.
        if (ea06doc == null) {
            return null;
        }

        if (ea06docfin == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("Select * From Ea06 ea06 Where "
                    + " ea06.ea06doc = :P0 "
                    + " AND "
                    + " ea06.ea06docfin = :P1 ");

            // The query is marked cacheable, so repeated lookups with the same pair of values may
            // be answered from the query cache.
            query.setCacheableQuery(true);

            query.setParametro("P0", ea06doc);
            query.setParametro("P1", ea06docfin);

            return (Ea06) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea06", e);
        } finally {
            // Runs on success and on failure; session stays null if openSession threw, so
            // closeSession receives null in that case.
            RootDAO.closeSession(session);
        }
    }
}
