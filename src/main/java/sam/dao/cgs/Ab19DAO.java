package sam.dao.cgs;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.base.Ab19DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab19;

public class Ab19DAO extends Ab19DAOBase {

   public Ab19DAO() {
      super();
   }

   /**
    * Busca as ids de locais a partir do filtro e da empresa.
    *
    * @param requisicao
    * @return os ids dos locais.
    * @throws BancoDadosException
    */
   public Set<Long> findLocaisBetween( final ParametrosWhere requisicao ) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         final Query query = session.createQuery( "SELECT ab19id FROM Ab19 WHERE ab19grupo = 10 " + requisicao.getWhere( "AND" ) + getWherePadrao( "AND" ) );
         query.setParametrosWhere( requisicao );
         final List<Long> ids = query.getList( MultiSQLType.LONG );
         return new HashSet<Long>( ids );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao obter os locais a partir do filtro - Ab19", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }

   /**
    * Busca a partir de um tipo de objeto e da empresa.
    *
    * @param ab19grupo o tipo do objeto.
    * @return a lista de objetos relacioado.
    * @throws BancoDadosException
    */
   public List<Ab19> findByGrupo( final int ab19grupo ) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // The grupo is bound as a parameter; the default filter limits the rows and they are
         // sorted by code.
         final Query query = session.createQuery( "SELECT * FROM Ab19 WHERE ab19grupo = :grupo " + getWherePadrao( "AND" ) + " ORDER BY ab19codigo" );
         query.setParametro( "grupo", ab19grupo );
         return query.getList( MultiSQLType.ENTIDADE );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao localizar os objetos por grupo e empresa - Ab19.", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }
   
   /**
    * Busca a partir de um tipo de objeto e da empresa e por um intervalo de códigos.
    *
    * @param ab19grupo o tipo do objeto.
    * @param parametros o intervalo de códigos.
    * @return a lista de objetos relacioado.
    * @throws BancoDadosException
    */
   public List<Ab19> findByGrupoBetweenCodigo( final int ab19grupo , final ParametrosWhere parametros) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // The literal grupo condition comes first, so both the request filter and the default
         // filter join with "AND" and an empty request filter still gives valid SQL. The grupo and
         // the request values are bound separately, and their names must not clash.
         final Query query = session.createQuery( "SELECT * FROM Ab19 WHERE ab19grupo = :grupo " + parametros.getWhere( "AND" ) + getWherePadrao( "AND" ) + " ORDER BY ab19codigo" );
         query.setParametro( "grupo", ab19grupo );
         query.setParametrosWhere( parametros );
         return query.getList( MultiSQLType.ENTIDADE );
         
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao localizar os objetos por grupo e empresa - Ab19.", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }
   
   /**
    * Busca a partir de um tipo de objeto e da empresa e por um intervalo de códigos.
    *
    * @param ab19grupo o tipo do objeto.
    * @param parametros o intervalo de códigos.
    * @return a lista de códigos relacioados.
    * @throws BancoDadosException
    */
   public List<String> findCodigoByGrupoBetweenCodigo( final int ab19grupo , final ParametrosWhere parametros) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // Same filter as findByGrupoBetweenCodigo but returns only codes, in code order.
         final Query query = session.createQuery( "SELECT ab19codigo FROM Ab19 WHERE ab19grupo = :grupo " + parametros.getWhere( "AND" ) + getWherePadrao( "AND" ) + " ORDER BY ab19codigo" );
         query.setParametro( "grupo", ab19grupo );
         query.setParametrosWhere( parametros );
         return query.getList( MultiSQLType.STRING );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao localizar os ids por grupo e empresa - Ab19.", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }

   /**
    * Busca as descrições de objetos através do grupo e da empresa.
    *
    * @param ab19grupo o grupo do objeto.
    * @return o objetos relacionados.
    * @throws BancoDadosException
    */
   public String[] findCodByEmpAndGrupo( final int ab19grupo ) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();

         // Returns an empty array, never null, when nothing matches.
         final Query query = session.createQuery( "SELECT ab19codigo FROM Ab19 WHERE ab19grupo = :grupo " + getWherePadrao( "AND" ) + " ORDER BY ab19codigo" );
         query.setParametro( "grupo", ab19grupo );
         final List<String> lstItens = query.getList( MultiSQLType.STRING );
         return lstItens.toArray( new String[ lstItens.size() ] );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao localizar descrições dos objetos - Ab19.", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }


   /**
    * Localiza um objeto através do seu id.
    *
    * @param idAb19 o id do objeto.
    * @return o objeto localizado.
    * @throws BancoDadosException
    */
   public Ab19 findById( final Long idAb19 ) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // No default filter, so an id from any company is found. Returns null when absent.
         final Query query = session.createQuery( "SELECT * FROM Ab19 WHERE ab19id = :idAb19 " );
         query.setParametro( "idAb19", idAb19 );
         return ( Ab19 )query.getUniqueResult( MultiSQLType.ENTIDADE );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao localizar o objeto por id.", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }

   /**
    * Localiza um objeto através da empresa, código e grupo.
    *
    * @param ab65id a empresa do objeto.
    * @param ab19codigo código do objeto.
    * @param ab19grupo o grupo do objeto.
    * @return o objeto localizado.
    * @throws BancoDadosException
    */
   public Ab19 findByEmpresaAndCodigoAndGrupo( final Long ab65id, final String ab19codigo, final int ab19grupo ) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // The company is given explicitly instead of using the default filter. More than one row
         // with the same company, code and grupo would make getUniqueResult fail.
         final Query query = session.createQuery( "SELECT * FROM Ab19 WHERE ab19empresa = :idAa65 AND ab19codigo = :codAb19 AND ab19grupo = :grupo " );
         query.setParametro( "idAa65", ab65id );
         query.setParametro( "codAb19", ab19codigo );
         query.setParametro( "grupo", ab19grupo );

         return ( Ab19 )query.getUniqueResult( MultiSQLType.ENTIDADE );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao localizar o objeto por empresa, código e grupo.", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }

   /**
    * Localiza o local padrão de um item através do seu Id e da empresa.
    * @param idItem id do item
    * @return  ListResultSet id e codigo do local
    */
   public ListResultSet findLocalByIdItem(final Long idItem) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // The join finds the local that the Ab50 item with this id points to through ab50local.
         // The default filter applies to the joined rows.
         final Query query = session.createQuery( "SELECT ab19id, ab19codigo " +
                                "FROM Ab19 " +
                                "INNER JOIN Ab50 ON ab50local = ab19id " +
                                "WHERE ab50id = :idAb50 " + getWherePadrao( "AND" ));
         query.setParametro( "idAb50", idItem );
         // Limits the result to one row even if the join yields more, so the ListResultSet holds
         // at most one id/code pair.
         query.setMaxResults( 1 );//não deve voltar mais de um registro
         return query.getListResultSet();
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao localizar o local default do item - Ab19" , e );
      } finally {
         RootDAO.closeSession( session );
      }
   }

}
