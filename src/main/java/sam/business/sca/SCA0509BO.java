/*
 * Computes extra hours per worker and date from the clock markings of Fc10 records and writes them
 * into one event slot of the matching records, all in one transaction. The points of the period
 * are loaded, and the run stops if any point is flagged inconsistent. They are then walked in the
 * order the DAO returns, each point's markings being collected as Calendars on the point's date
 * and stored in a MultiMap row when the next point belongs to the same worker. For each row with
 * an even number of markings, the longest interval is measured against 660 minutes. Rows with a
 * positive shortfall update slot indice of the record found by worker and date.
 */
package sam.business.sca;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeSet;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc101DAO;
import sam.dao.sca.Fc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab93;
import sam.vo.sca.Fc10;
import sam.vo.sca.Fc101;

public class SCA0509BO extends ProcessoMultitec {
	
	private Fc10DAO fc10dao = RootDAO.factory.getFc10DAO();
	private Fc101DAO fc101dao = RootDAO.factory.getFc101DAO();

	/**
	 * Método utilizado para gerar horas extras nos pontos.
	 * @param ParametrosWhere filtro de pontos
	 * @param ParametrosWhere filtro de eventos
	 * @param Date data inicio do período
	 * @param Date data fim do período
	 * @param int indice
	 * @param Ab93 evento das horas extras
	 * @throws ThreadCanceladaException - exceção gerada caso o usuário cancele a operação enquanto esta ocorre
	 * @throws Exception - exceção qualquer
	 * @throws ValidacaoException - exceção lançada caso haja erro de validação dos dados da interface
	 * */
	public void gerarHorasExtras(ParametrosWhere filtroPontos, ParametrosWhere filtroEventos, Date dataInicio, Date dataFim, int indice, Ab93 evento) throws ThreadCanceladaException, Exception, ValidacaoException{
		
		Transaction tx = null;
		
		try {			
			
			super.setMensagem("Gerando horas extras.");
			
			tx = super.openTransaction();
			tx.beginTransaction();
			
			List<Calendar> calendars = new ArrayList<Calendar>();
			List<Fc10> pontos;

			// One row per stored worker-day: the date, the worker id, the list of marking
			// Calendars, and the computed extra minutes.
			MultiMap map = new MultiMap("data, trabalhador, marcacoes, hExtras");
			
			pontos = fc10dao.findFc10sByPeriodo(filtroPontos, filtroEventos, dataInicio, dataFim);
			
			if(pontos != null && pontos.size() > 0){
				
				for(Fc10 f : pontos){
					// A single point flagged with value 1 aborts the whole run before any record
					// is changed.
					if(f.getFc10cons() == 1){
						throw new ValidacaoCadastroException("Existem pontos inconsistentes no período em processo.");
					}
				}
				
				Fc10 anterior = null;
				for(Fc10 f : pontos){
					Calendar dataPonto = new GregorianCalendar();
					dataPonto.setTime(f.getFc10data());
					
					// marcações do ponto ordenadas pelo horário
					TreeSet<Fc101> fc101s = new TreeSet<Fc101>(new Comparator<Fc101>() {
						
						@Override
						public int compare(Fc101 o1, Fc101 o2) {
							// Markings are ordered by their base time; because the TreeSet treats
							// a comparison result of 0 as a duplicate, two markings with the same
							// base time keep only one.
							return o1.getFc101base().compareTo(o2.getFc101base());
						}
					});
					
					fc101s.addAll(fc101dao.findFc101sByIdFc10(f.getFc10id()));
					
					if(calendars.size() > 0){
						
						if(fc101s.size() > 0){
							
							// A first marking of class 0 is added to the previous point's list
							// only when it falls after the last marking already collected there;
							// the loop below skips it for the current point.
							if(fc101s.first().getFc101clas().intValue() == 0){
								Calendar cal = new GregorianCalendar();
								cal.setTime(fc101s.first().getFc101base());
								// Keeps the marking's time of day but moves it onto the date of
								// the point.
								cal.set(Calendar.DATE, dataPonto.get(Calendar.DATE));
								cal.set(Calendar.MONTH, dataPonto.get(Calendar.MONTH));
								cal.set(Calendar.YEAR, dataPonto.get(Calendar.YEAR));
								
								long min = MetodosDiversos.dateDif(calendars.get(calendars.size() - 1), cal, MetodosDiversos.TipoData.MINUTOS_TRABALHADOS);
								
								if(min > 0){
									calendars.add(cal);
								}
							}
						}
						
						// The row is stored with the current point's date and worker, when the
						// previous point is the same worker's. "hExtras" starts at 0.
						if(anterior.getAb83().getAb83id().equals(f.getAb83().getAb83id()))
							map.addRow(f.getFc10data(), f.getAb83().getAb83id(), calendars, 0);
						
						// A fresh list is started so that later additions do not change the list
						// already stored in the map row.
						calendars = new ArrayList<Calendar>();
						
					}
					
					int i = 0;
					for(Fc101 fc101 : fc101s){
						// Only a class 0 marking in first position is skipped; a class 0 marking
						// in any later position is collected.
						if(i == 0 && fc101.getFc101clas().intValue() == 0){
							i++;
							continue;
						}
						
						Calendar cal = new GregorianCalendar();
						cal.setTime(fc101.getFc101base());
						cal.set(Calendar.DATE, dataPonto.get(Calendar.DATE));
						cal.set(Calendar.MONTH, dataPonto.get(Calendar.MONTH));
						cal.set(Calendar.YEAR, dataPonto.get(Calendar.YEAR));
						
						calendars.add(cal);
						i++;
					}
					
					anterior = f;
				}
				
				for(int i = 0; i < map.size(); i++){
					
					ArrayList<Calendar> list = new ArrayList<Calendar>();
					list = (ArrayList<Calendar>) map.getValueAt(i, "marcacoes");
					
					// Markings are paired as in and out, entries 0 and 1, then 2 and 3, and so on;
					// rows with an odd count keep hExtras at 0.
					if((list.size() % 2) == 0){
						
						int m = 0;
						int minutos = 0;
						
						for (int j = 0; j < list.size(); j+=2) {
							
							minutos = (int) MetodosDiversos.dateDif(list.get(j), list.get(j+1), MetodosDiversos.TipoData.MINUTOS_TRABALHADOS);
							
							if(minutos > 0){
								if(minutos > m)
									m = minutos;
							}
							
						}
						
						// Example: with pairs of 240 and 300 minutes, m is 300, so hExtras becomes
						// 660 - 300 = 360; if m is 660 or more, hExtras stays 0.
						if(m < 660)
							map.setValueAt(660 - m, i, "hExtras");
						
					}
					
				}
				
			}

			if(map != null && map.size() > 0){
				
				for(int i = 0; i < map.size(); i++){
					
					if(map.getValorInteger(i, "hExtras") > 0){
						
						// The record is looked up again by worker id and date, so a row whose
						// record is not found is skipped.
						Fc10 fc10 = fc10dao.findByUniqueKey(map.getValorLong(i, "trabalhador"), map.getValorDate(i, "data"));
						
						if(fc10 != null){
							
							fc10.setEvento(indice, evento);
							fc10.setHorasFolha(indice, map.getValorInteger(i, "hExtras"));
							
							fc10dao.saveOrUpdate(fc10);
							
						}
						
					}
					
				}
				
			}
			
			RootDAO.commit(tx);

		}catch (Exception e) {
			
			RootDAO.rollback(tx);
			throw e;
			
		}finally{
			
			RootDAO.closeSession(tx);
			
		}
		
		
	}

	
	
	
}
