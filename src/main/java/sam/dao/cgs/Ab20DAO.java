package sam.dao.cgs;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.base.Ab20DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.types.exception.ConstraintException;
import cadastro.Ab20;

/**
 * DAO for Ab20 cost centres. Every method opens its own session and closes it in finally, so
 * nothing keeps a session open between calls. Apart from the SEFIP lookup, the queries append
 * getWherePadrao, so results are limited by that default filter as well.
 */
public class Ab20DAO extends Ab20DAOBase {

    /**
     * Localiza o nome do centro de custo a partir do código.
     * @param codigo
     * @return nome do centro de custo
     * @throws BancoDadosException
     */
    public String findNomeByCodigo( String codigo ) throws BancoDadosException {

         Session sessao = null;
        
        try {

            sessao = openSession();
            
            // Both sides are upper-cased, so the lookup does not depend on case. A null codigo
            // throws NullPointerException, which is wrapped in BancoDadosException.
            Query q = sessao.createQuery("SELECT ab20nome FROM Ab20 "
                                       + "WHERE UPPER(ab20codigo) = :codigo " + getWherePadrao("AND") );
         
            q.setParametro("codigo", codigo.toUpperCase() );

            // Null when no row matches. More than one match depends on getUniqueResult.
            return (String) q.getUniqueResult( MultiSQLType.STRING );
            
	} catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar nome do Centro de Custo - Ab20.", e);
        } finally {
            RootDAO.closeSession( sessao );
        }
        
    }
    
    /**
     * Localiza centro de custo a partir do campo AB20ID.
     * @param id
     * @return centro de custo (Ab20)
     * @throws BancoDadosException
     */
    public Ab20 findById(Long id) throws BancoDadosException {
        
        // A null id returns null without opening a session.
        if ( id == null ){
            return null;
        }

        Session sessao = null;
        
        try {

            sessao = openSession();
            
            Query q = sessao.createQuery("SELECT * FROM Ab20 "
                                       + "WHERE ab20id = :idAb20 " + getWherePadrao("AND")  );
            
            q.setParametro("idAb20", id);

            return (Ab20) q.getUniqueResult( MultiSQLType.ENTIDADE );
            
	} catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar centro de custo por Id - Ab20.", e );
	} finally {
            RootDAO.closeSession( sessao );
        }

    }
    
    /**
     * Localiza o maior código de centro de custo.
     * @param codigoInicial
     * @return Maior codigo
     * @throws BancoDadosException 
     */
    public String findMaxCodigo(String codigoInicial) throws BancoDadosException {

        Session sessao = null;
        
        try {

            sessao = openSession();
        
            Query q = sessao.createQuery("SELECT MAX(ab20codigo) FROM Ab20 " 
                                       + "WHERE UPPER(ab20codigo) LIKE :codigo " + getWherePadrao("AND") );
            
            // The prefix match returns the highest code starting with codigoInicial; for example,
            // "01" may give "0109". The comparison is by string, not by number. A null prefix
            // throws before the query runs.
            q.setParametro("codigo", codigoInicial.toUpperCase() + "%" );

            return (String)q.getUniqueResult( MultiSQLType.STRING );
            
	} catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar o maior código do Centro de Custo - Ab20.", e);
        } finally {
            RootDAO.closeSession( sessao );
        }
                
    }
    
    /**
     * Retorna se existe conta que não é primeiro nível e não possui superior.
     * @return true/false
     */
    public boolean containCCSemSuperior() {

        Session sessao = null;
        
        try {

            sessao = openSession();
        
            Query q = sessao.createQuery("SELECT COUNT(*) FROM Ab20 "
                                       + "WHERE LENGTH(ab20codigo) > :lenght AND ab20ccsup IS NULL " + getWherePadrao("AND") );
            
            // Codes of up to two characters are the first level and are allowed to have no
            // superior.
            q.setParametro("lenght", 2 );

            final Integer result = (Integer) q.getUniqueResult( MultiSQLType.INTEGER );
            
            // A null count is treated as "none found". Any count above zero means at least one
            // code longer than two characters has no ab20ccsup.
            return result == null ? false : result.compareTo(0) > 0;

        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao verificar a existencia de Centros de Custo sem Centro de Custo Superior", e);
        } finally {
            closeSession( sessao );
        }
        
    }
    
    /**
     * Localiza ids, códigos e nomes dos centros de custo da empresa.
     * @return List Map [ id, codigo, nome ]
     */
    public ListResultSet findCodigoNomeByEmpresa(){

        Session sessao = null;
        
        try {

            sessao = openSession();
            
            // Ordered by code, so each parent appears before its children.
            Query q = sessao.createQuery("SELECT ab20id as id, ab20codigo as codigo, ab20nome as nome FROM Ab20 "
                                       + getWherePadrao("WHERE") + " ORDER BY ab20codigo" );
    
            return q.getListResultSet();
            
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar o código e nome do centro de custo por empresa - Ab20.", e);
        } finally {
            RootDAO.closeSession( sessao );
        }

    }
    
    /**
     * Localiza códigos e nomes de centros de custo da empresa entre parâmetros específicos.
     * @param where Parâmetros específicos
     * @return list Map
     */
    public ListResultSet findCodigoNomeByEmpresaBetween( ParametrosWhere where ){

        Session sessao = null;
        
        try {

            sessao = openSession();
            
            // The caller's where clause opens the WHERE and the default filter is added after it
            // with AND; with an empty where the default filter opens the WHERE itself.
            Query q = sessao.createQuery("SELECT ab20id as id, ab20codigo as codigo, ab20nome as nome FROM Ab20 "
                                       + where.getWhere("WHERE") + getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND") + " ORDER BY ab20codigo" );
    
            // The parameters are bound after the SQL is built, so names used inside where.getWhere
            // have to match those in the ParametrosWhere.
            q.setParametrosWhere( where );
            
            return q.getListResultSet();
            
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar o código e nome do centro de custo por empresa - Ab20.", e);
        } finally {
            RootDAO.closeSession( sessao );
        }

    }
    
    /**
     * Localiza códigos e nomes de centros de custo da empresa superiores do campo código.
     * @param where Parâmetros específicos
     * @return Map [ codigo, nome ]
     */
    public ListResultSet findCCustoSuperioresByEmpresaBetween( ParametrosWhere where ){

        Session sessao = null;
        
        try {

            sessao = openSession();
            
            Query q = sessao.createQuery("SELECT ab20codigo as codigo, ab20nome as nome FROM Ab20 "
                                     + "WHERE LENGTH(ab20codigo) < :tam " + where.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab20codigo" );
    
            q.setParametrosWhere( where );
            // Only codes shorter than seven characters are returned, which leaves out the
            // seven-character leaf level and keeps the superior levels.
            q.setParametro("tam", 7 );
            
            return q.getListResultSet();
            
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar o código e nome do centro de custo por empresa - Ab20.", e);
        } finally {
            RootDAO.closeSession( sessao );
        }

    }

    /**
     * Localiza ids dos centros de custo com código de mais de 4 caracteres dentro do intervalo informado.
     * @param where Intervalo de códigos
     * @return List 'Id's do AB20
     */
    public List<Long> findIdsCCustoBetweenCodFamilia( ParametrosWhere where ) throws BancoDadosException{

        Session session = null;
        
        try {

            session = openSession();
            
            // Only codes longer than four characters are kept, so the two shortest levels are left
            // out of the range.
            Query q = session.createQuery( "SELECT ab20id FROM Ab20 WHERE LENGTH(ab20codigo) > 4 " + where.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab20codigo"  );
            
            q.setParametrosWhere(where);
            
            return q.getList( MultiSQLType.LONG );
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar ids do intervalo de centros de custo - Ab20.", e);
        } finally {
            RootDAO.closeSession( session );
        }

    }

    /**
     * Localiza os AB20 com o tamanho de código informado dentro do intervalo de códigos.
     * @param where Intervalo de códigos
     * @param length tamanho do código
     * @return List AB20
     */
    public List<Ab20> findByAb20ByCodigoInicialFinal( ParametrosWhere where, int length ) throws BancoDadosException{

        Session session = null;

        try {

            session = openSession();
            
            // The code length is bound as a parameter, so a single range can be queried one level
            // at a time.
            Query q = session.createQuery( "SELECT * FROM Ab20 WHERE LENGTH(ab20codigo) = :length " + where.getWhere("AND") + getWherePadrao("AND") );

            q.setParametrosWhere(where);
            q.setParametro("length", length );
            
            return q.getList( MultiSQLType.ENTIDADE );
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar registros por intervalo inicial/final.", e);
        } finally {
            closeSession( session );
        }

    }
    
    /**
     * Deleta família de centro de custo filho.
     * @param codigo
     * @throws BancoDadosException
     */
    public void deletaFamilia(String codigo) throws BancoDadosException {
        
        Session session = null;
        
        try {

            session = openSession();

            // The delete runs in an explicit transaction, so the whole family is removed or none
            // of it is.
            session.beginTransaction();
	
            Query q = session.createQuery("DELETE FROM Ab20 "
                                        + "WHERE UPPER(ab20codigo) LIKE :codigo " + getWherePadrao("AND"));
		
            // A null code binds null, so LIKE matches nothing and no rows are deleted; a non-null
            // code deletes every row whose upper-cased code starts with it. For example, "01" also
            // removes "0101" and "0102001". An empty string would match every row under the
            // default filter.
            q.setParametro("codigo", codigo == null ? null : codigo.toUpperCase() + "%" );
            q.executeUpdate();
            
            RootDAO.commit( session );
            
	}catch ( ConstraintException e ) {
            throw e;
        } catch ( Exception e ) {
            // Rollback runs before the wrap so a failed DELETE leaves no partial removal of the
            // family.
            RootDAO.rollback( session );
            throw new BancoDadosException( "Erro ao deletar familia do código " + codigo, e);
	}finally{
            RootDAO.closeSession( session );
        }
        
    }
    
    /**
     * Localiza centros de custo para o Manad.
     * @param tamanhoCodigo Tamanho do código do centro de custo
     * @return List de Ab20
     */
    public List<Ab20> findCentrosDeCustosByManad( Integer tamanhoCodigo ){

        Session sessao = null;
        
        try {

            sessao = openSession();
            
            // The inner join keeps only cost centres whose ab20empresa matches an Aa65 row.
            Query q = sessao.createQuery("SELECT * FROM Ab20 "
                                       + "INNER JOIN Aa65 ON aa65id = ab20empresa "
                                       + "WHERE LENGTH(ab20codigo) = :tamCod " + getWherePadrao("AND") + " ORDER BY ab20codigo" );
            
            q.setParametro("tamCod", tamanhoCodigo );
    
            return q.getList( MultiSQLType.ENTIDADE );
            
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar centros de custo para o Manad.", e);
        } finally {
            RootDAO.closeSession( sessao );
        }

    }

    /**
     * Localiza os centros de custo para SEFIP que não estão ligados.
     * @param idCentroCusto id da empresa dos centros de custo
     * @param idEmpresa id da empresa dos vínculos
     * @return Lista de centros de custo
     * @throws BancoDadosException 
     */
    public Set<Long> findCentrosCustoNaoVinculadosBySEFIP( Long idCentroCusto, Long idEmpresa ) throws BancoDadosException{

        Session session = null;

        try {

            session = openSession();

            // This query has no getWherePadrao filter. Rows are limited only by ab20empresa and by
            // the Fb05 links of the given company, and the two ids may refer to different
            // companies.
            Query q = session.createQuery( "SELECT ab20id FROM Ab20 "
                                         + "WHERE ab20empresa = :idAb20Cent AND "
                                            + "ab20id NOT IN (SELECT fb05cc FROM Fb05 WHERE fb05empresa = :idAa65) "  );

            q.setParametro("idAb20Cent", idCentroCusto );
            q.setParametro("idAa65", idEmpresa );

            List<Long> list = q.getList( MultiSQLType.LONG );

            // Copying into a HashSet drops the ordering and any duplicate ids, and gives callers
            // fast contains checks.
            return new HashSet<>( list );

        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar centros de custo não vinculados para SEFIP.", e);
        } finally {
            closeSession( session );
        }

    }

    /**
     * Localiza ids dos centros de custo do nível de folha e que não possuem data de inativação.
     * @return List 'Id's do AB20
     */
    public List<Long> findIdsCentrosDeCustoESocial(){

        Session sessao = null;
        
        try {

            sessao = openSession();
            
            // Rows with ab20di set count as inactive and are skipped. The space before ORDER BY
            // has to come from getWherePadrao's result.
            Query q = sessao.createQuery( "SELECT ab20id FROM Ab20 WHERE LENGTH(ab20codigo) = :tamCod AND ab20di IS NULL " + getWherePadrao( "AND" ) + "ORDER BY ab20codigo" );
            
            // Seven is the code length of the payroll level that this lookup selects.
            q.setParametro("tamCod", 7 );
    
            return q.getList( MultiSQLType.LONG );
            
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar centros de custo para o eSocial", e);
        } finally {
            RootDAO.closeSession( sessao );
        }

    }

    /**
     * Localiza ids dos centros de custo do nível de folha e que não possuem data de inativação.
     * @param where parâmetros específicos
     * @return List 'Id's do AB20
     */
    public List<Long> findIdsCentrosDeCustoESocial( ParametrosWhere where ){

        Session sessao = null;

        try {

            sessao = openSession();

            Query q = sessao.createQuery( "SELECT ab20id FROM Ab20 WHERE LENGTH(ab20codigo) = :tamCod AND ab20di IS NULL " + where.getWhere( "AND" ) + getWherePadrao( "AND" ) + "ORDER BY ab20codigo" );

            // This uses the same seven-character payroll level as the overload without parameters,
            // narrowed further by the given where clause.
            q.setParametro("tamCod", 7 );
            q.setParametrosWhere( where );

            return q.getList( MultiSQLType.LONG );

        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar centros de custo para o eSocial", e);
        } finally {
            RootDAO.closeSession( sessao );
        }

    }
    
}
