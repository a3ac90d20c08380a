/*
 * Changes the event slots of Fc10 records, each Ab93 event going into one of twenty slots, 00 to
 * 19, on a record. alterarEventoPonto overwrites all twenty slots of one record with the given
 * events. alterarPontosPorEvento replaces, across a list of records, each slot whose event id
 * equals the origin event's id with the destination event. Both methods follow the same pattern:
 * open and begin a transaction, validate, change and save through the shared DAO, then commit. On
 * any exception they roll back and rethrow, and the session is always closed in finally.
 */
package sam.business.sca;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab93;
import sam.vo.sca.Fc10;

public class SCA0507BO extends ProcessoMultitec {
	
	/**
	 * DAO taken from the factory when the object is built and used by both methods to persist the
	 * changed records.
	 */
	private Fc10DAO fc10DAO = RootDAO.factory.getFc10DAO();

	/**
	 * Método utilizado para alterar os eventos de um ponto.
	 * @param Fc10 ponto
	 * @param Ab93 eventos 00 a 19 do ponto
	 * @throws ThreadCanceladaException - exceção gerada caso o usuário cancele a operação enquanto esta ocorre
	 * @throws Exception - exceção qualquer
	 * @throws ValidacaoException - exceção lançada caso haja erro de validação dos dados da interface
	 * */
	public void alterarEventoPonto(Fc10 fc, Ab93 evento00, Ab93 evento01, Ab93 evento02, Ab93 evento03, 
									Ab93 evento04, Ab93 evento05, Ab93 evento06, Ab93 evento07, 
									Ab93 evento08, Ab93 evento09, Ab93 evento10, Ab93 evento11, 
									Ab93 evento12, Ab93 evento13, Ab93 evento14, Ab93 evento15, 
									Ab93 evento16, Ab93 evento17, Ab93 evento18, Ab93 evento19) throws ThreadCanceladaException, Exception, ValidacaoException{
		
		// Starts as null so the catch and finally blocks can still be handed the variable when
		// openTransaction itself fails.
		Transaction tx = null;
		
		try {
			
			tx = super.openTransaction();
			// Validation runs after the transaction has begun, so a ValidacaoException also passes
			// through rollback and closeSession like any other failure.
			tx.beginTransaction();
			
			if(fc == null)
				throw new ValidacaoException("Necessário informar o ponto.");
			
			super.setMensagem("Alterando eventos.");
			
			// All twenty slots are assigned without checking, so any null argument is passed
			// straight to the setter for its slot, and every earlier value is replaced.
			fc.setAb93ByFc10eve00(evento00);
			fc.setAb93ByFc10eve01(evento01);
			fc.setAb93ByFc10eve02(evento02);
			fc.setAb93ByFc10eve03(evento03);
			fc.setAb93ByFc10eve04(evento04);
			fc.setAb93ByFc10eve05(evento05);
			fc.setAb93ByFc10eve06(evento06);
			fc.setAb93ByFc10eve07(evento07);
			fc.setAb93ByFc10eve08(evento08);
			fc.setAb93ByFc10eve09(evento09);
			fc.setAb93ByFc10eve10(evento10);
			fc.setAb93ByFc10eve11(evento11);
			fc.setAb93ByFc10eve12(evento12);
			fc.setAb93ByFc10eve13(evento13);
			fc.setAb93ByFc10eve14(evento14);
			fc.setAb93ByFc10eve15(evento15);
			fc.setAb93ByFc10eve16(evento16);
			fc.setAb93ByFc10eve17(evento17);
			fc.setAb93ByFc10eve18(evento18);
			fc.setAb93ByFc10eve19(evento19);
			
			// A single save persists all twenty slot assignments made above.
			fc10DAO.saveOrUpdate(fc);
			
			// The commit comes only after the save, so an exception during the save leaves nothing
			// committed.
			RootDAO.commit(tx);

		}catch (Exception e) {
			
			// The transaction is rolled back, and then the same exception is rethrown, so the
			// caller sees the original failure.
			RootDAO.rollback(tx);
			throw e;
			
		}finally{
			
			RootDAO.closeSession(tx);
			
		}
		
		
	}
	
	/**
	 * Método utilizado para alterar os eventos de uma lista de pontos.
	 * @param List de Fc10 pontos
	 * @param Ab93 eventoOrigem - evento base para troca
	 * @param Ab93 eventoDestino - evento que irá ficar no ponto após trocar 
	 * @throws ThreadCanceladaException - exceção gerada caso o usuário cancele a operação enquanto esta ocorre
	 * @throws Exception - exceção qualquer
	 * @throws ValidacaoException - exceção lançada caso haja erro de validação dos dados da interface
	 * */
	public void alterarPontosPorEvento(List<Fc10> pontos, Ab93 eventoOrigem, Ab93 eventoDestino) throws ThreadCanceladaException, Exception, ValidacaoException{
		
		Transaction tx = null;
		
		try {
			
			tx = super.openTransaction();
			tx.beginTransaction();
			
			// A null or empty list is rejected before any record is touched.
			if(pontos == null || pontos.size() == 0)
				throw new ValidacaoException("Necessário informar os pontos.");
			
			// The origin is required because its id is read in every comparison below;
			// eventoDestino is not checked, so a null destination is handed to the setter of each
			// matching slot.
			if(eventoOrigem == null)
				throw new ValidacaoException("Necessário informar o evento origem.");
			
			super.setMensagem("Alterando eventos.");
			
			for(Fc10 fc : pontos){
				
				// Cancellation is checked once per record, before it is changed; the exception
				// goes to the catch, which rolls back the whole transaction, including records
				// saved on earlier passes.
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				
				// The null check keeps getAb93id from being called on an empty slot. Events are
				// matched by id with equals, not by object identity; for example, with origin id
				// 7, a slot holding a different Ab93 instance with id 7 is switched to the
				// destination, while slots with other ids stay unchanged.
				if(fc.getAb93ByFc10eve00() != null && fc.getAb93ByFc10eve00().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve00(eventoDestino);
				
				if(fc.getAb93ByFc10eve01() != null && fc.getAb93ByFc10eve01().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve01(eventoDestino);
				
				if(fc.getAb93ByFc10eve02() != null && fc.getAb93ByFc10eve02().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve02(eventoDestino);
				
				if(fc.getAb93ByFc10eve03() != null && fc.getAb93ByFc10eve03().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve03(eventoDestino);
				
				if(fc.getAb93ByFc10eve04() != null && fc.getAb93ByFc10eve04().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve04(eventoDestino);
				
				if(fc.getAb93ByFc10eve05() != null && fc.getAb93ByFc10eve05().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve05(eventoDestino);
				
				if(fc.getAb93ByFc10eve06() != null && fc.getAb93ByFc10eve06().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve06(eventoDestino);
				
				if(fc.getAb93ByFc10eve07() != null && fc.getAb93ByFc10eve07().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve07(eventoDestino);
				
				if(fc.getAb93ByFc10eve08() != null && fc.getAb93ByFc10eve08().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve08(eventoDestino);
				
				if(fc.getAb93ByFc10eve09() != null && fc.getAb93ByFc10eve09().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve09(eventoDestino);
				
				if(fc.getAb93ByFc10eve10() != null && fc.getAb93ByFc10eve10().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve10(eventoDestino);
				
				if(fc.getAb93ByFc10eve11() != null && fc.getAb93ByFc10eve11().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve11(eventoDestino);
				
				if(fc.getAb93ByFc10eve12() != null && fc.getAb93ByFc10eve12().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve12(eventoDestino);
				
				if(fc.getAb93ByFc10eve13() != null && fc.getAb93ByFc10eve13().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve13(eventoDestino);
				
				if(fc.getAb93ByFc10eve14() != null && fc.getAb93ByFc10eve14().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve14(eventoDestino);
				
				if(fc.getAb93ByFc10eve15() != null && fc.getAb93ByFc10eve15().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve15(eventoDestino);
				
				if(fc.getAb93ByFc10eve16() != null && fc.getAb93ByFc10eve16().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve16(eventoDestino);
				
				if(fc.getAb93ByFc10eve17() != null && fc.getAb93ByFc10eve17().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve17(eventoDestino);
				
				if(fc.getAb93ByFc10eve18() != null && fc.getAb93ByFc10eve18().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve18(eventoDestino);
				
				if(fc.getAb93ByFc10eve19() != null && fc.getAb93ByFc10eve19().getAb93id().equals(eventoOrigem.getAb93id()))
					fc.setAb93ByFc10eve19(eventoDestino);
				
				// Each record is saved even when none of its slots matched the origin.
				fc10DAO.saveOrUpdate(fc);
				
			}
			
			// One commit covers the whole list, so either all the replacements are stored or, on
			// failure, none.
			RootDAO.commit(tx);

		}catch (Exception e) {
			
			RootDAO.rollback(tx);
			throw e;
			
		}finally{
			
			RootDAO.closeSession(tx);
			
		}
		
		
	}
	
	

}
