/*
 * Builds and maintains the monthly installments of a CIAP ficha (Ee02) as Ee021 records.
 * calcularMesesAndICMSMes spreads an ICMS total over 60, 48 or 24 months according to the model.
 * That span is shortened by the ficha's baixa date and by installments already present, and
 * rounding cents are pushed back onto the last installments. The calcularValoresCIAPFator
 * overloads put a month's accounting totals on an Ee021, derive its factor from the model and
 * scale the month's ICMS by it; the totals come either from calcularValoresCIAP, which nets two
 * Ea04DAO sums, or from the record itself. excluirEstornos deletes a month's installments in one
 * transaction, appends an observation and, for tipocalc 0, resets the ficha's ICMS to the sum that
 * remains.
 */
package sam.business.slf;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.slf.Ee021DAO;
import sam.dao.slf.Ee02DAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.vo.slf.Ee02;
import sam.vo.slf.Ee021;

public class SLF1101BO extends ProcessoMultitec {
	private Ea04DAO ea04Dao;
	private Ee02DAO ee02Dao;
	private Ee021DAO ee021Dao;
	
	public SLF1101BO(){
		this.ea04Dao = RootDAO.factory.getEa04DAO();
		this.ee02Dao = RootDAO.factory.getEe02DAO();
		this.ee021Dao = RootDAO.factory.getEe021DAO();
	}
	
	/**
	 * Returns new, unsaved Ee021 records, one per month starting at dataInclusao's month, whose
	 * icmsmes values add up exactly to icms; only a zero icms is rejected. apuracao may be null,
	 * and then neither the baixa limit nor the continued numbering applies. Ee021icms is filled
	 * only when atualizarIcms is true, and the accounting totals start at zero for
	 * calcularValoresCIAPFator to fill later.
	 */
	public List<Ee021> calcularMesesAndICMSMes(Ee02 apuracao, boolean atualizarIcms, Decimal icms, Date dataInclusao, String modelo, int parcelasExistentes) throws ThreadCanceladaException, Exception, ValidacaoException {
		try{			
			if(icms.compareTo(0d) == 0){
				throw new ValidacaoException("O valor do icms deve ser maior que zero.");
			}
			
			List<Ee021> ee021List = new ArrayList<Ee021>();						
			
			// Model "0" gives 60 months, "1" gives 48 and any other value gives 24.
			Integer numeroMeses = modelo.equals("0") ? 60 : modelo.equals("1") ? 48 : 24;
			Long tmpQtdMes = 0l;
			
			// A baixa date caps the span at the months between dataInclusao and the baixa, e.g. 20
			// months under model "0" gives 20 instead of 60.
			if(apuracao != null && apuracao.getAb25().getAb25baixa() != null){
				tmpQtdMes = MetodosDiversos.dateDif(dataInclusao, apuracao.getAb25().getAb25baixa(), MetodosDiversos.TipoData.MESES);
				if(tmpQtdMes < numeroMeses)
					numeroMeses = tmpQtdMes.intValue(); 
			}
			// Months already covered by existing installments are taken off, so only the remaining
			// ones are generated.
			numeroMeses -= parcelasExistentes;		
			
			// Each parcel is rounded to cents; e.g. 100.00 over 60 months gives 1.67, which totals
			// 100.20 until the correction below brings it back to 100.00.
			Decimal icmsParcela = icms.divide(numeroMeses).round(2);			
			
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(dataInclusao);
						
			// New parcel numbers continue after the installments the ficha already holds, e.g.
			// with 12 existing the new ones are 13, 14 and so on.
			int qtdParcelas = apuracao == null || apuracao.getEe021s() == null ? 0 : apuracao.getEe021s().size();
			
			Decimal somatorio = new Decimal(0);			
			
			for(int i = 0; i < numeroMeses; i++){		
				
				if(super.isCancelado())	
					throw new ThreadCanceladaException();				
				
				Ee021 tmp = new Ee021();
				tmp.setEe021parcela(qtdParcelas + (i + 1));
				tmp.setEe021ano(calendar.get(Calendar.YEAR));
				tmp.setEe021mes(calendar.get(Calendar.MONTH) + 1);
				// The factor is the parcel's share of the total to six places (1.67 / 100.00 =
				// 0.016700); it comes from the rounded parcel before the cent correction below,
				// which does not change it.
				tmp.setEe021fator(icmsParcela.divide(icms, Scale.ROUND_6));
				if(atualizarIcms)
					tmp.setEe021icms(icmsParcela);
				tmp.setEe021icmsmes(icmsParcela);
				
				tmp.setEe021vlrcontabil(new Decimal(0));
				tmp.setEe021bcicms(new Decimal(0));
				tmp.setEe021isentas(new Decimal(0));
				tmp.setEe021outras(new Decimal(0));
				tmp.setEe021ipi(new Decimal(0));
				
				somatorio = somatorio.sum(tmp.getEe021icmsmes());
				
				ee021List.add(tmp);
				
				calendar.add(Calendar.MONTH, 1);
			}						
			
			// distribui a diferença de arredondamento, em centavos, a partir da última parcela
			if(!icms.equals(somatorio)){
				// The gap is turned into whole cents: its sign chooses between adding and
				// subtracting, and its absolute value is how many cents to move. In the 100.00
				// example the gap is -0.20, so 20 cents are subtracted.
				Decimal diferenca = icms.subtract(somatorio).multiply(100.0);
				int resto = diferenca.intValue();
				int centavos = diferenca.absolute().intValue();
					
				// Walks backwards from the last parcel, moving one cent at each; in the example
				// the last 20 parcels drop to 1.66, giving 40 × 1.67 + 20 × 1.66 = 100.00.
				for(int i = ee021List.size() - 1 ; i>= 0 ; i--){
					Ee021 tmp = ee021List.get(i);				
					Decimal tmpIcmsMes = tmp.getEe021icmsmes();
					if(resto > 0)
						tmpIcmsMes = tmpIcmsMes.sum(new Decimal(0.01));
					else
						tmpIcmsMes = tmpIcmsMes.subtract(new Decimal(0.01));
					
					if(atualizarIcms)
						tmp.setEe021icms(tmpIcmsMes);
					
					tmp.setEe021icmsmes(tmpIcmsMes);
					
					if(--centavos == 0){						
						break;
					}
					
					// When more cents remain than there are parcels, the index is reset so that
					// the loop's decrement restarts at the last parcel and a second cent goes onto
					// each.
					if(i == 0 && centavos > 0){						
						i = ee021List.size();					
					}
				}
			}			
			
			return ee021List;			
		}
		catch (Exception ex) {
			throw ex;
		}
	}
	
	/**
	 * Gathers a month's accounting totals and passes them to the seven-argument overload. Only
	 * months whose first day falls after inicioCIAP get totals, taken from the Ea04 sums when
	 * calcular is true and otherwise from the values already on periodo. Earlier months keep all
	 * zeros, which yields factor zero and zero ICMS.
	 */
	public Ee021 calcularValoresCIAPFator(String modelo,Ee021 periodo, boolean calcular, Date inicioCIAP) throws ThreadCanceladaException, Exception,ValidacaoException {
		try {
			Decimal isentas = new Decimal(0);
			Decimal vlrContabil = new Decimal(0);
			Decimal outras = new Decimal(0);
			Decimal ipi = new Decimal(0);
			Decimal bcIcms = new Decimal(0);
			
			Calendar calendario = new GregorianCalendar();
			// The month is passed to Calendar with 1 subtracted, so this date is the first day of
			// the period. The comparison against inicioCIAP uses that date.
			calendario.set(periodo.getEe021ano(), periodo.getEe021mes() - 1, 1);
			
			if(calendario.getTime().compareTo(inicioCIAP) > 0){
				if(calcular){
					MultiKeyMap map = this.calcularValoresCIAP(periodo.getEe021mes(),periodo.getEe021ano());
					
					for(Object key : map.keySet()){// deveria existir só 1 registro, o do mês informado
						isentas = map.getValorDecimal(key, "isentas");
						vlrContabil = map.getValorDecimal(key, "vlrContabil");
						outras = map.getValorDecimal(key, "outras");
						ipi = map.getValorDecimal(key, "ipi");
						bcIcms = map.getValorDecimal(key, "bcIcms");
					}
				}
				else{
					isentas = periodo.getEe021isentas();
					vlrContabil = periodo.getEe021vlrcontabil();
					outras = periodo.getEe021outras();
					ipi = periodo.getEe021ipi();
					bcIcms = periodo.getEe021bcicms();
				}
			}
			
			return calcularValoresCIAPFator(modelo,periodo, isentas, vlrContabil,bcIcms, outras, ipi);
		}
		catch(Exception ex){
			throw ex;
		}
	}
	
	/**
	 * Writes the five totals onto periodo, derives its factor and ICMS, and returns the same
	 * object. Model "0" divides isentas plus ipi by vlrContabil, and any other model divides
	 * bcIcms plus outras by it, to six places. A zero vlrContabil leaves the factor at zero
	 * instead of dividing.
	 */
	public Ee021 calcularValoresCIAPFator(String modelo,Ee021 periodo,Decimal isentas,Decimal vlrContabil,Decimal bcIcms, Decimal outras,Decimal ipi) throws ThreadCanceladaException, Exception,ValidacaoException {
		try
		{
			Calendar dataVigencia = new GregorianCalendar();
			dataVigencia.set(Calendar.MONTH, periodo.getEe021mes() - 1);
			dataVigencia.set(Calendar.YEAR, periodo.getEe021ano());
			dataVigencia.set(Calendar.DAY_OF_MONTH, 1);
			
			periodo.setEe021isentas(isentas);
			periodo.setEe021vlrcontabil(vlrContabil);			
			periodo.setEe021bcicms(bcIcms);				
			periodo.setEe021outras(outras);
			periodo.setEe021ipi(ipi);
			
			Decimal fator = new Decimal(0);
			if(!vlrContabil.equals(0d)){
				Decimal numerador;				
				if(modelo.equals("0")){
					numerador = isentas.sum(ipi); 						
				}
				else{
					numerador = bcIcms.sum(outras);
				}
				fator = numerador.divide(vlrContabil,Scale.ROUND_6);
			}
			
			periodo.setEe021fator(fator);
			// Example: isentas 300, ipi 100 and vlrContabil 1000 under model "0" give 0.400000;
			// with icmsmes 1.67 the ICMS becomes 0.668, rounded to 0.67. Ee021icmsmes must already
			// be set, since it is multiplied here.
			periodo.setEe021icms(periodo.getEe021icmsmes().multiply(fator).round(2));
			
			return periodo;
		}
		catch(Exception ex){
			throw ex;
		}
	}
	
	/**
	 * Returns a map with a single key, the first day of the given month, holding the five totals.
	 * The columns of the first Ea04DAO query are taken as they are, and those of the second query
	 * are subtracted from them; e.g. vlrContabil 1000 from the first and 200 from the second gives
	 * 800.
	 */
	public MultiKeyMap calcularValoresCIAP(int mes, int ano){
		/*
		 * isentas
		 * outras
		 * vlrContabil
		 * ipi
		 * bcIcms
		 */
		
		MultiKeyMap map = new MultiKeyMap("vlrContabil, isentas, outras, ipi, bcIcms");
				
		Calendar calendario = new GregorianCalendar();
		calendario.set(Calendar.DAY_OF_MONTH, 1);
		calendario.set(Calendar.MONTH, mes - 1);
		calendario.set(Calendar.YEAR, ano);
		
		// Zeros are stored first so the month has entries even when a query returns no rows.
		map.put(calendario.getTime(), "vlrContabil", new Decimal(0));
		map.put(calendario.getTime(), "isentas", new Decimal(0));
		map.put(calendario.getTime(), "outras", new Decimal(0));
		map.put(calendario.getTime(), "ipi", new Decimal(0));
		map.put(calendario.getTime(), "bcIcms", new Decimal(0));
						
		ListResultSet lrs = ea04Dao.somaVlrsContabeisByCIAP(mes, ano,0);
		// Each row overwrites the previous one, so when there are several rows the last row's
		// values stand.
		for(int i=0;i < lrs.size(); i++){					
			map.put(calendario.getTime(), "vlrContabil", lrs.getDecimal(i, "vlrContabil"));
			map.put(calendario.getTime(), "isentas", lrs.getDecimal(i, "isentas"));
			map.put(calendario.getTime(), "outras", lrs.getDecimal(i, "outras"));
			map.put(calendario.getTime(), "ipi", lrs.getDecimal(i, "ipi"));
			map.put(calendario.getTime(), "bcIcms", lrs.getDecimal(i, "bcIcms"));			
		}
								
		lrs = ea04Dao.somaVlrsContabeisByCIAP(mes, ano,1);
		// Here rows accumulate: each one is subtracted from the running value.
		for(int i=0;i < lrs.size(); i++){					
			map.put(calendario.getTime(), "vlrContabil", map.getValorDecimal(calendario.getTime(), "vlrContabil").subtract(lrs.getDecimal(i, "vlrContabil")));
			map.put(calendario.getTime(), "isentas", map.getValorDecimal(calendario.getTime(), "isentas").subtract(lrs.getDecimal(i, "isentas")));
			map.put(calendario.getTime(), "outras", map.getValorDecimal(calendario.getTime(), "outras").subtract(lrs.getDecimal(i, "outras")));
			map.put(calendario.getTime(), "ipi", map.getValorDecimal(calendario.getTime(), "ipi").subtract(lrs.getDecimal(i, "ipi")));
			map.put(calendario.getTime(), "bcIcms", map.getValorDecimal(calendario.getTime(), "bcIcms").subtract(lrs.getDecimal(i, "bcIcms")));			
		}
				
		return map;
	}
		
	/**
	 * Deletes the installments for dataInicio's month and year, records the deletion in the
	 * ficha's observation and saves the ficha. All of this runs in one transaction that is rolled
	 * back on any exception after it opens and is closed in every case.
	 */
	public void excluirEstornos(Ee02 apuracao, Date dataInicio, Date inicioCIAP) throws ThreadCanceladaException, Exception, ValidacaoException{
		Transaction transaction = null;
		try{
			if(apuracao == null)
				throw new ValidacaoException("Necessário informar a ficha de CIAP.");
			if(dataInicio == null)
				throw new ValidacaoException("Necessário informar o período de exclusão dos estornos.");
			
			transaction = super.openTransaction();
			transaction.beginTransaction();			
			
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(dataInicio);
			// Moving to day 1 makes the lock check compare whole months: a month whose first day
			// is not after inicioCIAP is refused.
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			
			if(calendar.getTime().compareTo(inicioCIAP) <= 0)
				throw new ValidacaoException("O período informado para exclusão dos estornos está bloqueado.");
			
			int mes = calendar.get(Calendar.MONTH) + 1;
			int ano = calendar.get(Calendar.YEAR);
			
			
			super.setMensagem("Excluindo estornos");
			//Excluir estornos
			ee021Dao.deleteValoresCIAPByMesAndAno(apuracao.getEe02id(), mes, ano);
			
			super.setMensagem("Atualizando a ficha CIAP");
			//Inserir observação de estornos excluídos
			String obsTmp = "Em " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + ", " + this.getVariaveisDoSistema().getUsuarioLogado().getAa30user() + " excluiu os estornos mensais a partir de " + new SimpleDateFormat("MM/yyyy").format(dataInicio);
			// For tipocalc 0 the text quotes the ficha's ICMS as it stood before the recalculation
			// further down, since the text is built first.
			String observacaoTmp = null;
			if(apuracao.getEe02tipocalc() == 0){
				observacaoTmp = obsTmp + " que totalizavam " + apuracao.getEe02icms() + " de ICMS.";
			}
			else{
				observacaoTmp = obsTmp + ".";
			}
			
			//Atualizar a ficha de CIAP
			if(apuracao.getEe02obs() == null )
				apuracao.setEe02obs(observacaoTmp);
			else
				apuracao.setEe02obs(apuracao.getEe02obs() + " " + observacaoTmp);
			
			// Only tipocalc 0 fichas have their ICMS reset, to the sum of the installments left
			// after the deletion.
			if(apuracao.getEe02tipocalc() == 0){
				Decimal soma = ee021Dao.findSomaICMS(apuracao.getEe02id());
				apuracao.setEe02icms(soma);
			}
			
			ee02Dao.saveOrUpdate(apuracao);
						
			RootDAO.commit(transaction);
		}
		catch(Exception ex){
			RootDAO.rollback(transaction);
			throw ex;
		}
		finally{
			RootDAO.closeSession(transaction);
		}				
	}
}
