/*
 * Reads the Ab15 table to find ids, entities and display strings. Each method opens a session,
 * builds SQL, binds named parameters and maps the rows with a MultiSQLType. Any exception is
 * rethrown as BancoDadosException with a context message, and the session is closed in finally on
 * success or failure. Most queries add the inherited getWherePadrao fragment, whose argument is
 * the keyword that joins it to the rest of the SQL.
 */
package sam.dao.cgs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.base.Ab15DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab15;

public class Ab15DAO extends Ab15DAOBase {

   public Ab15DAO() {
      super();
   }

   /**
    * Returns the id only if a row with that id exists. FOR UPDATE asks the database to lock that
    * row; how long the lock lasts depends on the session and transaction handling in RootDAO.
    */
   public Long selectForUpdate( final Long id ) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         final Query query = session.createQuery( "SELECT ab15id FROM Ab15 WHERE ab15id = :idAb15 FOR UPDATE" );
         query.setParametro( "idAb15", id );
         return ( Long )query.getUniqueResult( MultiSQLType.LONG );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao efetuar SELECT FOR UPDATE (Ab15).", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }
   
   /**
    * Each element is code and name joined by a hyphen, sorted by code. For example, code 01 and
    * name Cheque give "01-Cheque".
    */
   public String[] findCodNomeByEmp() throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         final List<String> lista = session.createQuery( "SELECT CONCAT(ab15codigo,'-',ab15nome) " +
               "FROM Ab15 " + getWherePadrao( "WHERE" ) + " ORDER BY ab15codigo" ).getList( MultiSQLType.STRING );
         // Sizing the array from the list fills it in place, so toArray does not allocate a second
         // array.
         return lista.toArray( new String[ lista.size() ] );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao localizar código e nome dos tipos de documentos - Ab15.", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }

   public List<Ab15> findByEmpresa() throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         return session.createQuery( "SELECT * FROM Ab15 " + getWherePadrao( "WHERE" ) + " ORDER BY ab15codigo" ).getList( MultiSQLType.ENTIDADE );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao localizar tipos de documentos - Ab15.", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }

   /**
    * Localiza os tipos por empresa e uma lista de ids especificada.
    *
    * @param idEmpresa A empresa na qual os ids são referentes.
    * @param ab15ids a lista de ids
    * @return uma lista de ids.
    */
   public List<Long> findTipoByEmpresaANDIds( final Long idEmpresa, final List<Long> ab15ids ) throws BancoDadosException {
      // Returns a new empty list without opening a session, so an empty IN () clause is never sent
      // to the database.
      if( ( ab15ids == null ) || ( ab15ids.size() == 0 ) ) {
         return new ArrayList<Long>();
      }
      Session session = null;
      try {
         session = openSession();
         // Filters by the company passed in rather than by the default filter. The result holds
         // only those given ids that belong to that company.
         final Query query = session.createQuery( "SELECT ab15id FROM Ab15 WHERE ab15id IN (:ab15ids) AND ab15empresa = :empresa" );
         query.setParametro( "empresa", idEmpresa );
         query.setParametro( "ab15ids", ab15ids );
         return query.getList( MultiSQLType.LONG );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao selecionar tipos de documento por empresa e Ids.", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }

   /**
    * Localiza o id do tipo de documento, na qual sua forma de pgto é vale.
    *
    * @return o id do tipo de documento, na qual sua forma de pgto é vale.
    * @throws BancoDadosException
    */
   public Long findIdByFormaPagtoVale() throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         final Query query = session.createQuery( "SELECT ab15id " +
                                                   "FROM Ab15 " +
                                                   "WHERE ab15formapgto = 12 " + getWherePadrao( "AND" ) +
                                                   " ORDER BY ab15codigo" );
         // With ORDER BY ab15codigo, the limit keeps the row with the lowest code when several
         // rows match. getUniqueResult therefore sees at most one row.
         query.setMaxResults( 1 );
         return ( Long )query.getUniqueResult( MultiSQLType.LONG );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao localizar tipo de documento pelo vale - Ab15.", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }

   public Set<Long> findIdsBetween( final ParametrosWhere requisicao ) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // If the filter renders blank, the default fragment opens the clause with WHERE;
         // otherwise it is joined with AND. For example, a rendered "WHERE ab15codigo BETWEEN :de
         // AND :ate" gets the default fragment appended after AND.
         final Query query = session.createQuery( "SELECT ab15id FROM Ab15 " + requisicao.getWhere( "WHERE" ) + getWherePadrao( requisicao.getWhere( "WHERE" ).trim().isEmpty() ? "WHERE" : "AND" ) );
         query.setParametrosWhere( requisicao );
         final List<Long> ids = query.getList( MultiSQLType.LONG );
         // Copying into a HashSet drops duplicate ids and gives up the query's row order.
         return new HashSet<Long>( ids );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao obter os status a partir do filtro - Ab15", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }

}
