/*
 * Holds one Da02 document record and its linked lookup records. comporEntidade fills every field
 * in one call. The remaining methods supply the query pieces and checks that the base class asks
 * for. The F4 column list names fields that exist only once getJoinF4's inner joins add the Ab15,
 * Ab80, Aa80, Ab19 and Ab02 tables, so those two methods must change together. Page navigation and
 * ordering both use the id column, so stepping moves to the neighbouring id. validar runs its
 * checks in a fixed order and stops at the first failure, passing a message and a field name in
 * the exception.
 */
package sam.vo.scf;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa65;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab36;
import cadastro.Ab45;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scf.base.Da02Base;

public class Da02 extends Da02Base implements Cloneable {
	
	public Da02(Long id, boolean completed) {
		super(id,completed);
	}
	
	public Da02() {
		this(null,false);
	}
	
	/**
	 * Widens clone to public so callers outside the class hierarchy can call it; the copying
	 * itself is left to super.clone().
	 */
	public Object clone() throws CloneNotSupportedException{   
		return super.clone();   
	}
	
	/**
	 * Each argument goes straight to its setter, with no checks here, so inconsistent values are
	 * caught only when validar runs later. The company argument is stored through setAa65.
	 */
	public void comporEntidade(Aa65 empresa,Ab49 ab49,String da02descr,String da02descremis,Integer da02rp,Ab80 ab80ByDa02ent,Ab15 ab15,Integer da02num,String da02parcela,String da02serie,Integer da02quita,Ab02 ab02,Ab19 ab19,Date da02dtportoper,Integer da02prev,Integer da02spcenv,Date da02spcdata,String da02spcnome,Date da02dtlcto,Date da02dtemis,Date da02dtvcton,Date da02dtvctor,Date da02dtprorrog,Date da02dtpgto,Date da02dtbaixa,Decimal da02valor,Decimal da02multa,Decimal da02juros,Decimal da02encargos,Decimal da02desconto,Date da02dtlimdesc,Decimal da02valorq,Decimal da02multaq,Decimal da02jurosq,Decimal da02encargosq,Decimal da02descontoq,Decimal da02liquidoq,Ab80 ab80ByDa02rep0,Ab80 ab80ByDa02rep1,Ab80 ab80ByDa02rep2,Ab80 ab80ByDa02rep3,Ab80 ab80ByDa02rep4,Decimal da02txcomis0,Decimal da02txcomis1,Decimal da02txcomis2,Decimal da02txcomis3,Decimal da02txcomis4,Ab45 ab45,Long da02nossonum,Integer da02idmemis,Ab36 ab36,String da02criaorigem,Da40 da40,String da02obs,String da02du,Integer da02nv) {
		setAa65(empresa);
		setAb49(ab49);
		setDa02descr(da02descr);
		setDa02descremis(da02descremis);
		setDa02rp(da02rp);
		setAb80ByDa02ent(ab80ByDa02ent);
		setAb15(ab15);
		setDa02num(da02num);
		setDa02parcela(da02parcela);
		setDa02serie(da02serie);
		setDa02quita(da02quita);
		setAb02(ab02);
		setAb19(ab19);
		setDa02dtportoper(da02dtportoper);
		setDa02prev(da02prev);
		setDa02spcenv(da02spcenv);
		setDa02spcdata(da02spcdata);
		setDa02spcnome(da02spcnome);
		setDa02dtlcto(da02dtlcto);
		setDa02dtemis(da02dtemis);
		setDa02dtvcton(da02dtvcton);
		setDa02dtvctor(da02dtvctor);
		setDa02dtprorrog(da02dtprorrog);
		setDa02dtpgto(da02dtpgto);
		setDa02dtbaixa(da02dtbaixa);
		setDa02valor(da02valor);
		setDa02multa(da02multa);
		setDa02juros(da02juros);
		setDa02encargos(da02encargos);
		setDa02desconto(da02desconto);
		setDa02dtlimdesc(da02dtlimdesc);
		setDa02valorq(da02valorq);
		setDa02multaq(da02multaq);
		setDa02jurosq(da02jurosq);
		setDa02encargosq(da02encargosq);
		setDa02descontoq(da02descontoq);
		setDa02liquidoq(da02liquidoq);
		setAb80ByDa02rep0(ab80ByDa02rep0);
		setAb80ByDa02rep1(ab80ByDa02rep1);
		setAb80ByDa02rep2(ab80ByDa02rep2);
		setAb80ByDa02rep3(ab80ByDa02rep3);
		setAb80ByDa02rep4(ab80ByDa02rep4);
		setDa02txcomis0(da02txcomis0);
		setDa02txcomis1(da02txcomis1);
		setDa02txcomis2(da02txcomis2);
		setDa02txcomis3(da02txcomis3);
		setDa02txcomis4(da02txcomis4);
		setAb45(ab45);
		setDa02nossonum(da02nossonum);
		setDa02idmemis(da02idmemis);
		setAb36(ab36);
		setDa02criaorigem(da02criaorigem);
		setDa40(da40);
		setDa02obs(da02obs);
		setDa02du(da02du);
		setDa02nv(da02nv);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "DA";
	}
	
	@Override
	public String[] getCamposF4() {
		// Each entry is field, label and flag separated by semicolons; only the first entry,
		// da02rp, carries C and all others carry N. Entries such as ab15nome, aa80na, ab02nome and
		// ab19descr come from tables added in getJoinF4.
		return new String[]{
			    "da02rp;Receber/Pagar;C",
				"ab15codigo;Doc;N",
				"ab15nome;Nome Doc;N",
				"da02num;Número;N",
				"da02serie;Série;N",
				"da02parcela;Parcela;N",
				"ab80codigo;Entidade;N",
				"aa80na;Nome Ent;N",
				"da02valor;Valor;N",
				"da02dtemis;Emissão;N",
			    "da02dtvcton;Vencimento;N",
			    "ab02codigo;Portador;N",
			    "ab02nome;Nome Port;N",
			    "ab19codigo;Operação;N",
			    "ab19descr;Nome Oper;N",
			    "da02obs;Observações;N"
				};
	}

	@Override
	public String getJoinF4() {
		// These are inner joins, so a document without a matching type, entity, operation or
		// bearer row is left out of the results. Aa80 is reached through Ab80's ab80ent column,
		// not from the document directly. Each fragment ends with a space, which keeps the
		// concatenated text valid.
		return "INNER JOIN Ab15 ON ab15id = da02tipo "
			   +"INNER JOIN Ab80 ON ab80id = da02ent "
			  + "INNER JOIN Aa80 ON aa80id = ab80ent "
			  + "INNER JOIN Ab19 ON ab19id = da02oper "
			  + "INNER JOIN Ab02 ON ab02id = da02port ";
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Binds the current id as atrib1 and keeps only smaller ids. With a current id of 42, this
		// selects rows whose id is below 42.
		return ParametrosWhere.createWhere(getCampoId()+" < :atrib1","atrib1",getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// Mirror of PgUp: keeps only ids greater than the current one, with the same atrib1
		// parameter.
		return ParametrosWhere.createWhere(getCampoId()+" > :atrib1","atrib1",getValorId());
	}
	
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}

	@Override
	public String[] getOrderBy() {
		// Sorting on the same id column that the PgUp and PgDown clauses compare keeps navigation
		// steps in line with the list order.
		return new String[]{ getCampoId() };
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		// Used only to print inactive dates inside error messages. Creating a local instance on
		// each call means no formatter is shared between threads.
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy"); 
		    // Rule for each lookup below: a non-null inactive date on or before the launch date
		    // rejects the lookup. An inactive date and a launch date on the same day give
		    // compareTo 0 and throw; a launch one day earlier gives a positive result and passes.
		    if (getAb49() != null && getAb49().getAb49di() != null && getAb49().getAb49di().compareTo(getDa02dtlcto()) <= 0) {
		    	 throw new ValidacaoCadastroException("O código de lançamento informado está inativo desde: "+df.format(getAb49().getAb49di()),"da02codlct");
		    }
		    if (getAb15() != null && getAb15().getAb15di() != null && getAb15().getAb15di().compareTo(getDa02dtlcto()) <= 0) {
		    	 throw new ValidacaoCadastroException("O tipo de documento informado está inativo desde: "+df.format(getAb15().getAb15di()),"da02tipo");
		    }
		    if (getAb02() != null && getAb02().getAb02di() != null && getAb02().getAb02di().compareTo(getDa02dtlcto()) <= 0) {
		    	 throw new ValidacaoCadastroException("O portador informado está inativo desde: "+df.format(getAb02().getAb02di()),"da02port");
		    }
		    if (getAb19() != null && getAb19().getAb19di() != null && getAb19().getAb19di().compareTo(getDa02dtlcto()) <= 0) {
		    	 throw new ValidacaoCadastroException("A operação informada está inativa desde: "+df.format(getAb19().getAb19di()),"da02oper");
		    }
		    
		    // The five representative slots are checked one by one, and only when filled. The
		    // message adds the representative's code, and the field name identifies the slot, from
		    // da02rep0 to da02rep4.
		    if(getAb80ByDa02rep0() != null){
		    if (getAb80ByDa02rep0().getAb80di() != null && getAb80ByDa02rep0().getAb80di().compareTo(getDa02dtlcto()) <= 0) {
		    	 throw new ValidacaoCadastroException("O representante "+getAb80ByDa02rep0().getAb80codigo()+" está inativo desde: "+df.format(getAb80ByDa02rep0().getAb80di()),"da02rep0");
		    }
		    }
		    if(getAb80ByDa02rep1() != null){
			if (getAb80ByDa02rep1().getAb80di() != null && getAb80ByDa02rep1().getAb80di().compareTo(getDa02dtlcto()) <= 0) {
		    	 throw new ValidacaoCadastroException("O representante "+getAb80ByDa02rep1().getAb80codigo()+" está inativo desde: "+df.format(getAb80ByDa02rep1().getAb80di()),"da02rep1");
		    }
		    }
		    if(getAb80ByDa02rep2() != null){
			if (getAb80ByDa02rep2().getAb80di() != null && getAb80ByDa02rep2().getAb80di().compareTo(getDa02dtlcto()) <= 0) {
		    	 throw new ValidacaoCadastroException("O representante "+getAb80ByDa02rep2().getAb80codigo()+" está inativo desde: "+df.format(getAb80ByDa02rep2().getAb80di()),"da02rep2");
		    }
		    }
		    if(getAb80ByDa02rep3() != null){
			if (getAb80ByDa02rep3().getAb80di() != null && getAb80ByDa02rep3().getAb80di().compareTo(getDa02dtlcto()) <= 0) {
		    	 throw new ValidacaoCadastroException("O representante "+getAb80ByDa02rep3().getAb80codigo()+" está inativo desde: "+df.format(getAb80ByDa02rep3().getAb80di()),"da02rep3");
		    }
		    }
		    if(getAb80ByDa02rep4() != null){
			if (getAb80ByDa02rep4().getAb80di() != null && getAb80ByDa02rep4().getAb80di().compareTo(getDa02dtlcto()) <= 0) {
		    	 throw new ValidacaoCadastroException("O representante "+getAb80ByDa02rep4().getAb80codigo()+" está inativo desde: "+df.format(getAb80ByDa02rep4().getAb80di()),"da02rep4");
		    }
		    }
		    // Same inactive-date rule for the business unit, reported against da02un.
		    if (getAb36() != null && getAb36().getAb36di() != null && getAb36().getAb36di().compareTo(getDa02dtlcto()) <= 0) {
		    	 throw new ValidacaoCadastroException("A unidade de negócio informada está inativa desde: "+df.format(getAb36().getAb36di()),"da02un");
		    }
		    
		    // Zero and negative values are rejected. A null value throws before any comparison.
		    if(getDa02valor().compareTo(0.0) <= 0){
		    	 throw new ValidacaoCadastroException("O valor do documento deve ser maior que zero.","da02valor");	
		    }
		    
		    // With neither a payment date nor a write-off date, the document counts as open, so a
		    // quita above zero is refused; zero or negative passes.
		    if(getDa02dtpgto() == null && getDa02dtbaixa() == null){
		    	if(getDa02quita() > 0){
		    		 throw new ValidacaoCadastroException("O valor da quita deve ser zero.","da02quita");   
		    	}
		    }else{
		    	// Once either date is set, both dates become mandatory, along with non-zero
		    	// settled and net values and a non-zero quita. For example, a payment date with no
		    	// write-off date fails at the second check, with the write-off message.
		    	if(getDa02dtpgto() == null){
		    		 throw new ValidacaoCadastroException("Necessário informar a data de pagamento.","da02dtpgto");   
		    	}
		    	if(getDa02dtbaixa() == null){
		    		 throw new ValidacaoCadastroException("Necessário informar a data da baixa.","da02dtbaixa");   
		    	}
		    	// Only an exact zero is refused here; unlike the da02valor check, negative settled
		    	// and net values pass.
		    	if(getDa02valorq().compareTo(0.0) == 0){
		    		 throw new ValidacaoCadastroException("Necessário informar o valor quitado.","da02valorq");   
		    	}
		    	if(getDa02liquidoq().compareTo(0.0) == 0){
		    		 throw new ValidacaoCadastroException("O valor líquido deve ser diferente de zero.","da02valorq");   
		    	}
		    	if(getDa02quita() == 0){
		    		 throw new ValidacaoCadastroException("O valor da quita deve ser diferente de zero.","da02quita");   
		    	}
		    }
		    
		    // Reaching here with a write-off date means the else branch above ran and already
		    // required a payment date, so compareTo gets a non-null argument. A write-off one day
		    // before payment gives a negative result and throws; the same day passes.
		    if(getDa02dtbaixa() != null)
		     if(getDa02dtbaixa().compareTo(getDa02dtpgto()) < 0){
		    		 throw new ValidacaoCadastroException("Data da baixa não pode ser menor que a data de pagamento.","da02dtbaixa");   
		    }
		    
	}
}
