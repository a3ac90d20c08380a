package sam.dao.cgs;

import sam.dao.cgs.base.Ab92DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.exception.ConstraintException;

public class Ab92DAO extends Ab92DAOBase {

    /**
     * Localiza o maior código de CAE subordinado ao código da Família passada
     * como parâmetro.
     *
     * @param codigo Código do nó pai
     * @return Maior número de CAE subordiando ao código pai
     * @throws BancoDadosException
     */
    public String findMaxCodigo(String codigo) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // MAX over a string column compares text, so "10" sorts below "9" unless codes are
            // padded to a fixed width.
            final Query query = session.createQuery("SELECT MAX(ab92codigo) "
                    + "FROM Ab92 "
                    + "WHERE UPPER(ab92codigo) LIKE :codigo "
                    + getWherePadrao("AND"));
            // Prefix match on the upper-cased code, so "ab" also matches "AB1" and "AB12". A null
            // codigo throws here and is wrapped as BancoDadosException.
            query.setParametro("codigo", codigo.toUpperCase() + "%");

            // When no row matches, MAX still yields one row holding null, so callers must handle a
            // null return.
            final String maxCodigo = (String) query.getUniqueResult(MultiSQLType.STRING);
            return maxCodigo;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o maior código do CAE - Ab92.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localiza o nome do CAE a partir do código passado como parâmetro.
     *
     * @param codigo Código usado para localizar o nome
     * @return Nome do CAE correspondente ao código
     * @throws BancoDadosException
     */
    public String findNomeByCodigo(String codigo) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT ab92nome "
                    + "FROM Ab92 "
                    + "WHERE UPPER(ab92codigo) = :codigo "
                    + getWherePadrao("AND"));
            // Exact match, but case-insensitive on both sides because the column is compared
            // through UPPER.
            query.setParametro("codigo", codigo.toUpperCase());

            final String nome = (String) query.getUniqueResult(MultiSQLType.STRING);
            return nome;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar nome do CAE - Ab92.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna os CAEs cujo código possui 4 caracteres e começa pelo código
     * passado como parâmetro.
     *
     * @param codigo Código do nó pai
     * @return CAEs encontrados, ordenados por código
     * @throws BancoDadosException
     */
    public ListResultSet findCAEsByRescisao(String codigo) throws BancoDadosException {
        final String parameterAb92 = "codAb92";
        Session session = null;
        try {
            session = openSession();
            // LENGTH = 4 keeps only codes with exactly four characters under the prefix; longer
            // descendants are left out.
            final Query query = session.createQuery("SELECT ab92id, ab92codigo, ab92nome "
                    + "FROM Ab92 "
                    + "WHERE UPPER(ab92codigo) LIKE :codAb92 "
                    + "AND LENGTH(ab92codigo) = 4 "
                    + getWherePadrao("AND") + " "
                    + "ORDER BY ab92codigo");

            query.setParametro(parameterAb92, codigo.toUpperCase() + "%");

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar CAE para rescisão.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Deleta os nós filhos do código passado como parâmetro inclusive este
     * último.
     *
     * @param codigo Código do nó pai
     * @throws BancoDadosException
     */
    public void deletaFamilia(String codigo) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The delete runs in its own transaction so it can be committed or rolled back as a
            // unit.
            session.beginTransaction();
            final Query query = session.createQuery("DELETE FROM Ab92 "
                    + "WHERE UPPER(ab92codigo) LIKE :codigo "
                    + getWherePadrao("AND"));
            // A null codigo binds a null pattern, so LIKE matches no row and nothing is deleted.
            // Otherwise the pattern also matches the parent code itself, for example "A1%" deletes
            // "A1" and "A12".
            query.setParametro("codigo", codigo == null ? null : codigo.toUpperCase() + "%");
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (ConstraintException e) {
            throw e;
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar familia do código " + codigo, e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
