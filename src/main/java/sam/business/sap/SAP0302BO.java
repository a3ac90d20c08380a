/*
 * Records fair-value (societary) remeasurements of fixed-asset items and can post the resulting
 * gain and loss entries to an accounting lot. The batch method walks the selected rows and
 * remeasures each row with a non-zero vj through the single-asset overload. It then adds each
 * asset's latest evaluation difference (vj minus vcf) into a gain or loss bucket keyed by that
 * asset's latest reclassification. When a lot is given, each non-zero bucket side becomes one
 * numbered entry, and the lot total is raised and saved. Both methods roll back and rethrow on any
 * exception and close their session in finally.
 */
package sam.business.sap;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.dao.kernel.RootDAO;
import sam.dao.sap.Ec02DAO;
import sam.dao.sap.Ec032DAO;
import sam.dao.sap.Ec033DAO;
import sam.dao.sap.Ec03DAO;
import sam.dao.sgc.Eb071DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.DBFunctions;
import sam.types.Decimal;
import cadastro.Ab21;
import sam.vo.sap.Ec01;
import sam.vo.sap.Ec03;
import sam.vo.sap.Ec032;
import sam.vo.sap.Ec033;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;

public class SAP0302BO extends ProcessoMultitec{
	
	private Ec02DAO ec02Dao = RootDAO.factory.getEc02DAO();
	private Ec03DAO ec03Dao = RootDAO.factory.getEc03DAO();
	private Ec032DAO ec032Dao = RootDAO.factory.getEc032DAO();
	private Ec033DAO ec033Dao = RootDAO.factory.getEc033DAO();
	private Eb071DAO eb071Dao = RootDAO.factory.getEb071DAO();
	
	/**
	 * Each row of selectedRegisters supplies the columns ec03, vj, vr and vu; rows whose vj equals
	 * zero are skipped entirely, so they are neither remeasured nor posted.
	 */
	public void gerarDepreciacaoSocietaria(Date dtlcto, MultiMap selectedRegisters, Eb07 eb07, String descricao1, String descricao2) throws ThreadCanceladaException, Exception,ValidacaoException {
		Transaction trans = null;
		
		try {
			trans = super.openTransaction();
			trans.beginTransaction();
			// Two decimal columns per key: "ganho" and "perda" hold the signed sums of vj minus
			// vcf for every asset that shares the same reclassification record.
			MultiKeyMap ordem = new MultiKeyMap("ganho, perda");
			for (int i=0;i<selectedRegisters.size();i++) {
				if (!selectedRegisters.getValorDecimal(i, "vj").equals(0.00)) {
					Ec03 ec03 = (Ec03) selectedRegisters.getValueAt(i, "ec03");
					// Runs the full validation and save for one asset before its evaluation is
					// read back on the next lines, so the lookup finds the record just written.
					gerarDepreciacaoSocietaria(dtlcto,ec03,selectedRegisters.getValorDecimal(i, "vj"),selectedRegisters.getValorDecimal(i, "vr"),selectedRegisters.getValorInteger(i, "vu"));
					Ec032 ec032 = ec032Dao.findUltimaReclassificacao(ec03.getEc03id());
					Ec033 ec033 = ec033Dao.findUltimaAvaliacao(ec03.getEc03id());
					// An asset with no reclassification or no evaluation adds nothing to any
					// bucket and so produces no entry.
					if (ec033 != null && ec032 != null){
						if (ec033.getEc033result().equals(0)){ //GANHO
							ordem.put(ec032, "ganho", ordem.getValorDecimal(ec032, "ganho").sum(ec033.getEc033vj().subtract(ec033.getEc033vcf())));
						} else { //PERDA 
							ordem.put(ec032, "perda", ordem.getValorDecimal(ec032, "perda").sum(ec033.getEc033vj().subtract(ec033.getEc033vcf())));
						}
					}																		
				}				

			}						
			if (eb07 != null) {			
				// A lot without an id starts numbering at 1; otherwise numbering continues from
				// the next free entry number of that lot.
				Integer nroLcto = eb07.getEb07id() == null ? 1 : eb071Dao.findProxNumLctoByLote(eb07.getEb07id()).intValue();			
				Decimal vlrTotalLote = eb07.getEb07valor();			
				for (Object obj: ordem.keySet()) {
					Ec032 ec032 = (Ec032) obj;
					Ec01 ec01 = ec032.getEc01();					 						
					if (!ordem.getValorDecimal(obj, "ganho").equals(0.0)) {
						Ab21 ab21ctaDeb = ec01.getAb21ByEc01ctadvg();
						Ab21 ab21ctaCred = ec01.getAb21ByEc01ctacvg();
						// The bucket keeps its sign, so the absolute value is posted and added to
						// the lot total; for example, a bucket of -150.00 posts 150.00.
						Decimal vlrLcto = ordem.getValorDecimal(obj, "ganho").absolute(); 
						vlrTotalLote = vlrTotalLote.sum(vlrLcto);
						int geracao = 0;
						// geracao is 1 when the debit account has ab21icc equal to 1, otherwise 2
						// when the credit account has it, otherwise 0; for example, a debit with
						// ab21icc 0 and a credit with ab21icc 1 give 2.
						if (ab21ctaDeb == null && ab21ctaCred == null) geracao = 0;							
						if (ab21ctaDeb != null) geracao = ab21ctaDeb.getAb21icc().intValue() == 1 ? 1 : 0;
						if (ab21ctaCred != null && geracao != 1) geracao = ab21ctaCred.getAb21icc().intValue() == 1 ? 2 : 0;
						Eb071 eb071 = new Eb071();
						// Gain entries carry descricao2, while loss entries below carry
						// descricao1.
						eb071.comporEntidade(eb07,nroLcto,null,dtlcto,ab21ctaDeb,ab21ctaCred,geracao,vlrLcto,descricao2,0,null,null,0,null,null,null,null);
						nroLcto++;
	                } 
					if (!ordem.getValorDecimal(obj, "perda").equals(0.0)) {
						Ab21 ab21ctaDeb = ec01.getAb21ByEc01ctadvp();
						Ab21 ab21ctaCred = ec01.getAb21ByEc01ctacvp();
						Decimal vlrLcto = ordem.getValorDecimal(obj, "perda").absolute(); 
						vlrTotalLote = vlrTotalLote.sum(vlrLcto);
						int geracao = 0;
						if (ab21ctaDeb == null && ab21ctaCred == null) geracao = 0;							
						if (ab21ctaDeb != null) geracao = ab21ctaDeb.getAb21icc().intValue() == 1 ? 1 : 0;
						if (ab21ctaCred != null && geracao != 1) geracao = ab21ctaCred.getAb21icc().intValue() == 1 ? 2 : 0;
						Eb071 eb071 = new Eb071();
						eb071.comporEntidade(eb07,nroLcto,null,dtlcto,ab21ctaDeb,ab21ctaCred,geracao,vlrLcto,descricao1,0,null,null,0,null,null,null,null);
						nroLcto++;
	                }					
					// The running lot total and the save are done once for each reclassification
					// key inside the loop.
					eb07.setEb07valor(vlrTotalLote);    
					ProcessoMultitec.factory.getEb07BO().gravarLoteContabil(eb07, true,true);				
				}
			}
			
			RootDAO.commit(trans);							
		} catch (Exception ex) {			
			RootDAO.rollback(trans);
			throw ex;
		} finally {			
			RootDAO.closeSession(trans);			
		}		
	}		
	
	/**
	 * Validates one asset, then stores its new societary values and an evaluation record. The
	 * checks run before the transaction is opened.
	 */
	public void gerarDepreciacaoSocietaria(Date dtRef, Ec03 ec03, Decimal vj, Decimal vr, Integer vu) throws ThreadCanceladaException, Exception ,ValidacaoException {

		Transaction trans = null;
		try {
			
			// The remeasurement date may equal the acquisition date; only an earlier date is
			// rejected.
			if (dtRef.compareTo(ec03.getAb25ByEc03bem().getAb25aquis()) < 0) {
				throw new ValidacaoCadastroException("Data da imobilização societária deve ser maior que a data da aquisição do bem.");
			}
			
			Integer nmsUltimaContab = ec02Dao.findNumMesesDaUltimaContabilizacao();
			Calendar c = new GregorianCalendar();
			c.setTime(dtRef);			
			// The month and year of dtRef are turned into the same month count the last accounting
			// run is stored in, and that count must be strictly greater; Calendar.MONTH is
			// zero-based, hence the + 1.
			if (DBFunctions.getVlrNumMeses(c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR )).intValue() <= nmsUltimaContab.intValue()) {
				throw new ValidacaoCadastroException("Data da imobilização societária deve ser maior que a data da última contabilização.");
			}
			
			if (ec033Dao.existeDepSocietariaDataMaior(ec03.getEc03id(), dtRef)) {
				throw new ValidacaoCadastroException("A data de imobilização societária deve ser maior que as já existentes para o bem "+ec03.getAb25ByEc03bem().getAb25codigo()+".");
			}
			
			trans = super.openTransaction();
			trans.beginTransaction();
			SAP0103BO sap0103BO = ProcessoMultitec.factory.getSAP0103BO();

			// With vj equal to zero nothing is written, but the empty transaction is still
			// committed.
			if (!vj.equals(0.0)) {				
				Decimal vu2 = new Decimal(vu.intValue()).divide(12.0,Scale.ROUND_34);
				// Rate in percent per year of useful life: with vj 1200, vr 200 and vu 60, vu2 is
				// 5, 1000 / 5 is 200, 200 / 1200 is 0.1667, so taxa is 16.67.
				Decimal taxa = vj.subtract(vr).divide(vu2,Scale.ROUND_34).divide(vj,Scale.ROUND_34).multiply(100.0).round(2);				
				Decimal vas = vj.subtract(vr);				
				// The societary schedule is rebuilt from the depreciable amount vj minus vr
				// starting at dtRef.
				sap0103BO.calcularDepreciacoesSocietaria(ec03,vas,dtRef,vu);				
				ec03.setEc03dtimobs(dtRef);
				ec03.setEc03vas(vas);
				ec03.setEc03txdeprs(taxa);
				ec03.setEc03vj(vj);
				ec03.setEc03vr(vr);
				ec03.setEc03vidautil(vu);
				Ec033 ec033 = new Ec033();
				ec033.setEc033data(dtRef);
				ec033.setEc033taxa(taxa);
				ec033.setEc033vu(vu);
				ec033.setEc033vj(vj);
				ec033.setEc033residual(vr);
				ec033.setEc033vlr(vas);				
				// vcf is the acquisition value less the depreciation summed before dtRef for this
				// asset code, and it is stored both on the evaluation and on the asset.
				Decimal vcf = ec03.getEc03va().subtract(ec03Dao.findSumDepreciacoesMenorData(dtRef, ec03.getAb25ByEc03bem().getAb25codigo(), true));				 				
				ec033.setEc033vcf(vcf); 
				ec03.setEc03vcf(vcf); //reajusta o campo ec03vcf.
				// resultado: 0 = ganho (vj maior que vcf), 1 = perda
				ec033.setEc033result((ec033.getEc033vj().subtract(ec033.getEc033vcf()).compareTo(new Decimal(0)) > 0 ? 1 : 0) != 0 ? 0 : 1);				 
				ec033.setEc03(ec03);
				ec03.addToEc033s(ec033); 
				ec03Dao.saveOrUpdate(ec03);
			}	        
			RootDAO.commit(trans);
		} catch (Exception ex) {
			RootDAO.rollback(trans);
			throw ex;
		} finally {
			RootDAO.closeSession(trans);
		}		
	}
		
}
