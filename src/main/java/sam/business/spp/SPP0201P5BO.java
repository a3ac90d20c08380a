/*
 * Copies production documents into new records owned by the given Ab15, all within one
 * transaction, and returns each source id mapped to the number its copy received. For each id it
 * loads the source Ba10, checks for cancellation and builds a new Ba10 field by field. It then
 * copies the Ba101 children with their Ba1011, Ba1012 and Ba1013 children, plus the Ba102 and
 * Ba103 children, stamps the audit fields and saves through salvarBa10. salvarBa10 draws the next
 * number and tries again on a unique-constraint clash. Any exception rolls back every copy made so
 * far, and the session is closed in every case.
 */
package sam.business.spp;

import java.util.HashMap;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;
import sam.types.exception.UniqueConstraintException;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba1011;
import sam.vo.batch.Ba1012;
import sam.vo.batch.Ba1013;
import sam.vo.batch.Ba102;
import sam.vo.batch.Ba103;

public class SPP0201P5BO extends ProcessoMultitec
{

	/**
	 * A null or empty list commits nothing and returns an empty map. An id given twice is copied
	 * twice, and its map entry keeps the number of the second copy: for [5, 5], two copies are
	 * saved and key 5 maps to the later number.
	 */
	public HashMap<Long, Integer> duplicarDocumentos( List<Long> listaIdsBa10, Ab15 ab15 ) throws ThreadCanceladaException, Exception
	{
		Transaction transaction = null;
    try
    {
    	Ba10DAO objDAO = RootDAO.factory.getBa10DAO();
    	HashMap<Long, Integer> hashCodigo = new HashMap<Long, Integer>();

    	transaction = openTransaction();
      transaction.beginTransaction();
      
      if ( ( listaIdsBa10 != null ) && ( listaIdsBa10.size() > 0 ) )
      {
      	for( Long idBa10 : listaIdsBa10 )
      	{
      		// Ids with no stored document are skipped silently and get no entry in the returned
      		// map.
      		Ba10 object = objDAO.get( idBa10 );
      		if( object == null ) continue;
      		
      		// The check runs once per loaded document, so a cancel stops before the next copy is
      		// built. The exception reaches the catch below, which also undoes the copies already
      		// saved.
      		if ( this.isCancelado() )
          {
          	throw new ThreadCanceladaException();
          }
      		
          this.setMensagem( "Duplicando Documento de Produção " + object.getBa10num() );
      		
      		// The copy takes the Ab15 passed in rather than the source's. Every other scalar and
      		// reference below comes straight from the source, including the cancellation data and
      		// the status.
      		Ba10 ba10av = new Ba10();
      		ba10av.setAb15( ab15 );
      		ba10av.setBa10data( object.getBa10data() );
      		ba10av.setAb76( object.getAb76() );
      		ba10av.setBa10descr( object.getBa10descr() );
      		ba10av.setAb80( object.getAb80() );
      		ba10av.setBa10entrega( object.getBa10entrega() );
      		ba10av.setBa10qto( object.getBa10qto() );
      		ba10av.setBa10qta( object.getBa10qta() );
      		ba10av.setBa10plancomp( object.getBa10plancomp() );
      		ba10av.setBa10planproc( object.getBa10planproc() );
      		ba10av.setBa10planindireto( object.getBa10planindireto() );
      		ba10av.setBa10planmargem( object.getBa10planmargem() );
      		ba10av.setBa10planimpostos( object.getBa10planimpostos() );
      		ba10av.setBa10plantotal( object.getBa10plantotal() );
      		ba10av.setBa10planprecovda( object.getBa10planprecovda() );
      		ba10av.setBa10planvlrperda( object.getBa10planvlrperda() );
      		ba10av.setBa10planunit( object.getBa10planunit() );
      		ba10av.setBa10realcomp( object.getBa10realcomp() );
      		ba10av.setBa10realproc( object.getBa10realproc() );
      		ba10av.setBa10realindireto( object.getBa10realindireto() );
      		ba10av.setBa10realmargem( object.getBa10realmargem() );
      		ba10av.setBa10realimpostos( object.getBa10realimpostos() );
      		ba10av.setBa10realtotal( object.getBa10realtotal() );
      		ba10av.setBa10realprecovda( object.getBa10realprecovda() );
      		ba10av.setBa10realvlrperda( object.getBa10realvlrperda() );
      		ba10av.setBa10realunit( object.getBa10realunit() );
      		ba10av.setBa10contabcomp( object.getBa10contabcomp() );
      		ba10av.setBa10cancdata( object.getBa10cancdata() );
      		ba10av.setBa10cancuser( object.getBa10cancuser() );
      		ba10av.setBa10cancmotivo( object.getBa10cancmotivo() );
      		// Links the copy back to the document it was made from.
      		ba10av.setBa10( object );
      		ba10av.setBa011( object.getBa011() );
      		ba10av.setBa10dti( object.getBa10dti() );
      		ba10av.setBa10dtf( object.getBa10dtf() );
      		ba10av.setBa10hi( object.getBa10hi() );
      		ba10av.setBa10hf( object.getBa10hf() );
      		ba10av.setBa10realdti( object.getBa10realdti() );
      		ba10av.setBa10realdtf( object.getBa10realdtf() );
      		ba10av.setBa10realhi( object.getBa10realhi() );
      		ba10av.setBa10realhf( object.getBa10realhf() );
      		ba10av.setBa10stat( object.getBa10stat() );
      		ba10av.setBa10mesclar( object.getBa10mesclar() );
      		ba10av.setBa10obs( object.getBa10obs() );
      		ba10av.setBa10lote( object.getBa10lote() );
      		ba10av.setBa10serie( object.getBa10serie() );
      		ba10av.setBa10ajusteqtfixa( object.getBa10ajusteqtfixa() );
      		
      		// Each child is rebuilt as a new instance, so the copy never shares a collection
      		// element with the source. The referenced entities, such as Ab73 and Ab50, are shared
      		// by reference. Null elements are skipped at every level.
      		if ( object.getBa101s() != null && object.getBa101s().size() > 0 )
      		{
      			for( Ba101 ba101Obj : object.getBa101s() )
      			{
      				if ( ba101Obj == null ) continue;
      				Ba101 ba101au = new Ba101();
      				ba101au.setAb73( ba101Obj.getAb73() );
      				ba101au.setBa111( ba101Obj.getBa111() );
      				ba101au.setAb50( ba101Obj.getAb50() );
      				ba101au.setBa101adiantamento( ba101Obj.getBa101adiantamento() );
      				ba101au.setBa101multiplicador( ba101Obj.getBa101multiplicador() );
      				ba101au.setBa101incremento( ba101Obj.getBa101incremento() );
      				ba101au.setBa101ultproc( ba101Obj.getBa101ultproc() );
      				ba101au.setBa101seqant( ba101Obj.getBa101seqant() );
      				ba101au.setBa101seq( ba101Obj.getBa101seq() );
      				ba101au.setBa101formula( ba101Obj.getBa101formula() );
      				ba101au.setBa101nivel( ba101Obj.getBa101nivel() );
      				ba101au.setBa101qtprop( ba101Obj.getBa101qtprop() );
      				// The new Ba101 is attached before its own children are filled. This works
      				// because the loops below add them to the same object.
      				ba10av.addToBa101s( ba101au );

      				// Grandchildren are attached to the new ba101au, not to ba10av, which keeps
      				// the source's three-level shape.
      				if ( ba101Obj.getBa1011s() != null && ba101Obj.getBa1011s().size() > 0 )
      				{
      					for( Ba1011 ba1011Obj : ba101Obj.getBa1011s() )
      					{

      						if ( ba1011Obj == null ) continue;
      						Ba1011 ba1011au = new Ba1011();
      						ba1011au.setBa1011seq( ba1011Obj.getBa1011seq() );
      						ba1011au.setAb50( ba1011Obj.getAb50() );
      						ba1011au.setBa1011qtp( ba1011Obj.getBa1011qtp() );
      						ba1011au.setBa1011qtr( ba1011Obj.getBa1011qtr() );
      						ba1011au.setBa1011unit( ba1011Obj.getBa1011unit() );
      						ba1011au.setBa1011real( ba1011Obj.getBa1011real() );
      						ba1011au.setBa1011perda( ba1011Obj.getBa1011perda() );
      						ba1011au.setBa1011obs( ba1011Obj.getBa1011obs() );
      						ba1011au.setBa1011qtfixa( ba1011Obj.getBa1011qtfixa() );
      						ba101au.addToBa1011s( ba1011au );
      					}
      				}

      				if ( ba101Obj.getBa1012s() != null && ba101Obj.getBa1012s().size() > 0 )
      				{
      					for( Ba1012 ba1012Obj : ba101Obj.getBa1012s() )
      					{
      						if ( ba1012Obj == null ) continue;
      						Ba1012 ba1012au = new Ba1012();
      						ba1012au.setBa1012seq( ba1012Obj.getBa1012seq() );
      						ba1012au.setAb71( ba1012Obj.getAb71() );
      						ba1012au.setBa1012unit( ba1012Obj.getBa1012unit() );
      						ba1012au.setBa1012tempo( ba1012Obj.getBa1012tempo() );
      						ba1012au.setBa1012setup( ba1012Obj.getBa1012setup() );
      						ba1012au.setBa1012func( ba1012Obj.getBa1012func() );
      						ba1012au.setBa1012seqant( ba1012Obj.getBa1012seqant() );
      						ba1012au.setBa1012multiplicador( ba1012Obj.getBa1012multiplicador() );
      						ba1012au.setBa1012incremento( ba1012Obj.getBa1012incremento() );
      						ba1012au.setBa1012realtempo( ba1012Obj.getBa1012realtempo() );
      						ba1012au.setBa1012realsetup( ba1012Obj.getBa1012realsetup() );
      						ba1012au.setBa1012realfunc( ba1012Obj.getBa1012realfunc() );            			
      						ba101au.addToBa1012s( ba1012au );
      					}
      				}

      				if ( ba101Obj.getBa1013s() != null && ba101Obj.getBa1013s().size() > 0 )
      				{

      					for( Ba1013 ba1013Obj : ba101Obj.getBa1013s() )
      					{
      						if ( ba1013Obj == null ) continue;
      						Ba1013 ba1013au = new Ba1013();
      						ba1013au.setBa1013seq( ba1013Obj.getBa1013seq() );
      						ba1013au.setAb72( ba1013Obj.getAb72() );
      						ba1013au.setBa1013unit( ba1013Obj.getBa1013unit() );
      						ba1013au.setBa1013tempo( ba1013Obj.getBa1013tempo() );
      						ba1013au.setBa1013setup( ba1013Obj.getBa1013setup() );
      						ba1013au.setBa1013seqant( ba1013Obj.getBa1013seqant() );
      						ba1013au.setBa1013multiplicador( ba1013Obj.getBa1013multiplicador() );
      						ba1013au.setBa1013incremento( ba1013Obj.getBa1013incremento() );
      						ba1013au.setBa1013realtempo( ba1013Obj.getBa1013realtempo() );
      						ba1013au.setBa1013realsetup( ba1013Obj.getBa1013realsetup() );
      						ba1013au.setBa1013splittime( ba1013Obj.getBa1013splittime() );            			
      						ba101au.addToBa1013s( ba1013au );
      					}
      				}
      			}
      		}

      		// Only the line, date, quantity and user of each Ba102 are carried over.
      		if ( object.getBa102s() != null && object.getBa102s().size() > 0 )
      		{
      			for( Ba102 ba102obj : object.getBa102s() )
      			{
      				if ( ba102obj == null ) continue;              					
      				Ba102 ba102av = new Ba102();
      				ba102av.setBa102linha( ba102obj.getBa102linha() );
      				ba102av.setBa102data( ba102obj.getBa102data() );
      				ba102av.setBa102qt( ba102obj.getBa102qt() );
      				ba102av.setBa102user( ba102obj.getBa102user() );
      				ba10av.addToBa102s( ba102av );
      			}
      		}

      		// Each Ba103 copy keeps the source's Aa30 and date.
      		if ( object.getBa103s() != null && object.getBa103s().size() > 0 )
      		{
      			for( Ba103 ba103Obj : object.getBa103s() )
      			{
      				if ( ba103Obj == null ) continue;
      				Ba103 ba103av = new Ba103();
      				ba103av.setAa30( ba103Obj.getAa30() );
      				ba103av.setBa103data( ba103Obj.getBa103data() );
      				ba10av.addToBa103s( ba103av );
      			}
      		}

      		// The Aa65 is resolved from the system variables using a name read from the copy
      		// itself. It is not copied from the source.
      		ba10av.setAa65( getVariaveisDoSistema().getEmpresaCentralizadora( ba10av.getNomeEmpCentralizadora() ) );
      		// The audit fields (du, aa30, nv) describe the user doing the copy, not the source's
      		// last editor.
      		ba10av.setBa10du( MetodosDiversos.getDataUsrUltimaAlteracao() );
      		ba10av.setAa30( getVariaveisDoSistema().getUsuarioLogado() );

      		// The copy's nv is the logged user's default level.
      		ba10av.setBa10nv( getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault() );

      		// The number is assigned inside salvarBa10, so it can only be read into the map after
      		// this call.
      		this.salvarBa10( ab15.getAb15id(), ba10av );
      		hashCodigo.put( idBa10, ba10av.getBa10num() );
      	}
      }
      // Commits only after every document is copied, so the batch succeeds or fails as a whole.
      RootDAO.commit( transaction );
      return hashCodigo;
    }
    catch ( Exception e )
    {
      // Rolls back, then rethrows the original exception unchanged, so callers still see
      // ThreadCanceladaException on a cancel.
      RootDAO.rollback( transaction );
      throw e;
    }
    finally
    {
    	// Runs on success and on failure alike, closing the session opened at the start.
    	RootDAO.closeSession( transaction );
    }
	}
	
	
	/**
	 * Sets the number from findUltimoNumLcto for the given ab15id, then saves. If the save raises
	 * UniqueConstraintException, the method calls itself, which re-reads the number and tries
	 * again. Each clash adds one nested call. Any other exception propagates to the caller's
	 * rollback.
	 */
	private void salvarBa10( Long ab15id, Ba10 objeto ) throws Exception
	{
		try
		{
			Ba10DAO dao = RootDAO.factory.getBa10DAO();
			objeto.setBa10num( dao.findUltimoNumLcto( ab15id ) );
			dao.saveOrUpdate( objeto );
		}
		catch ( UniqueConstraintException e )
		{
			this.salvarBa10( ab15id, objeto );
		}
	}
}
