/*
 * Maps one database record with twelve columns to a Java object and back, including two references
 * to other records that are held as lazily loaded objects. A row is read in by ormQueryCreate, and
 * ormGetValores writes the values out. Both use the column order fixed in propriedades, followed
 * by any custom fields. An instance built with isLazy set holds only its id until the first
 * getter, setter, equals, hashCode or toString call, which fetches the full record through
 * loadLazy. Setters on a record that has an id report each real change by column position, and the
 * join list is built once per instance and then cached.
 */
package sam.vo.scc.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab15;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.scc.Dc05;

public abstract class Dc05Base extends EntidadeMultitec {

	/**
	 * Column order here is the contract shared by ormQueryCreate offsets, ormGetValores slots,
	 * toString and the change numbers passed to informeAlteracao; inserting or moving an entry
	 * means updating all of them together.
	 */
	PropriedadeVO[] propriedades = {
									new PropriedadeVO("dc05id", Types.BIGINT),
									new PropriedadeVO("dc05versao", Types.INTEGER),
									new PropriedadeVO("dc05empresa", Types.BIGINT),
									new PropriedadeVO("dc05tipo", Types.BIGINT),
									new PropriedadeVO("dc05valor", Types.INTEGER),
									new PropriedadeVO("dc05juros", Types.INTEGER),
									new PropriedadeVO("dc05multa", Types.INTEGER),
									new PropriedadeVO("dc05encargos", Types.INTEGER),
									new PropriedadeVO("dc05desconto", Types.INTEGER),
									new PropriedadeVO("dc05liquido", Types.INTEGER),
									new PropriedadeVO("dc05du", Types.VARCHAR),
									new PropriedadeVO("dc05nv", Types.INTEGER), 
		};

	private List<Relacionamento> joins;
	
	/**
	 * The id is the only field read without triggering loadLazy, so a lazy stub can report its
	 * identity without a database hit.
	 */
	protected Long dc05id;
	protected Integer dc05versao;
	/**
	 * Stored under column dc05empresa; only its id is persisted, see ormGetValores.
	 */
	protected Aa65 aa65;
	/**
	 * Stored under column dc05tipo; only its id is persisted.
	 */
	protected Ab15 ab15;
	protected Integer dc05valor;
	protected Integer dc05juros;
	protected Integer dc05multa;
	protected Integer dc05encargos;
	protected Integer dc05desconto;
	protected Integer dc05liquido;
	protected String dc05du;
	protected Integer dc05nv;
	
	

	public Dc05Base(Long dc05id, boolean isLazy) {
		super(isLazy);
		this.dc05id = dc05id;
		// New objects start at version 1 before any row or lazy load overwrites it.
		this.dc05versao = 1;	
	}
		
	public Long getDc05id() {
		return dc05id;
	}

	public void setDc05id(Long dc05id) {
		this.dc05id = dc05id;
	}

	public Integer getDc05versao() {
		if( isLazy() ) loadLazy();
		return dc05versao;
	}

	public void setDc05versao(Integer dc05versao) {
		if( isLazy() ) loadLazy();
		// Change tracking only happens once the record has an id, and the number passed is the
		// property's position plus one (dc05versao sits at position 1, so 2).
		if(this.getValorId() != null && !this.isEquals(this.dc05versao, dc05versao)) this.informeAlteracao(2);
		this.dc05versao = dc05versao;
	}

	public Aa65 getAa65() {
		if( isLazy() ) loadLazy();
		return aa65;
	}

	public void setAa65(Aa65Base aa65) {
		if( isLazy() ) loadLazy();
		// Comparison is on the object as held; on change, position 2 (dc05empresa) is reported as
		// 3.
		if(this.getValorId() != null && !this.isEquals(this.aa65, aa65)) this.informeAlteracao(3);
		this.aa65 = (Aa65)aa65;
	}

	public Ab15 getAb15() {
		if( isLazy() ) loadLazy();
		return ab15;
	}

	public void setAb15(Ab15Base ab15) {
		if( isLazy() ) loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.ab15, ab15)) this.informeAlteracao(4);
		this.ab15 = (Ab15)ab15;
	}

	public Integer getDc05valor() {
		if( isLazy() ) loadLazy();
		return dc05valor;
	}

	public void setDc05valor(Integer dc05valor) {
		if( isLazy() ) loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.dc05valor, dc05valor)) this.informeAlteracao(5);
		this.dc05valor = dc05valor;
	}

	public Integer getDc05juros() {
		if( isLazy() ) loadLazy();
		return dc05juros;
	}

	public void setDc05juros(Integer dc05juros) {
		if( isLazy() ) loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.dc05juros, dc05juros)) this.informeAlteracao(6);
		this.dc05juros = dc05juros;
	}

	public Integer getDc05multa() {
		if( isLazy() ) loadLazy();
		return dc05multa;
	}

	public void setDc05multa(Integer dc05multa) {
		if( isLazy() ) loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.dc05multa, dc05multa)) this.informeAlteracao(7);
		this.dc05multa = dc05multa;
	}

	public Integer getDc05encargos() {
		if( isLazy() ) loadLazy();
		return dc05encargos;
	}

	public void setDc05encargos(Integer dc05encargos) {
		if( isLazy() ) loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.dc05encargos, dc05encargos)) this.informeAlteracao(8);
		this.dc05encargos = dc05encargos;
	}

	public Integer getDc05desconto() {
		if( isLazy() ) loadLazy();
		return dc05desconto;
	}

	public void setDc05desconto(Integer dc05desconto) {
		if( isLazy() ) loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.dc05desconto, dc05desconto)) this.informeAlteracao(9);
		this.dc05desconto = dc05desconto;
	}

	public Integer getDc05liquido() {
		if( isLazy() ) loadLazy();
		return dc05liquido;
	}

	public void setDc05liquido(Integer dc05liquido) {
		if( isLazy() ) loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.dc05liquido, dc05liquido)) this.informeAlteracao(10);
		this.dc05liquido = dc05liquido;
	}

	public String getDc05du() {
		if( isLazy() ) loadLazy();
		return dc05du;
	}

	public void setDc05du(String dc05du) {
		if( isLazy() ) loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.dc05du, dc05du)) this.informeAlteracao(11);
		this.dc05du = dc05du;
	}

	public Integer getDc05nv() {
		if( isLazy() ) loadLazy();
		return dc05nv;
	}

	public void setDc05nv(Integer dc05nv) {
		if( isLazy() ) loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.dc05nv, dc05nv)) this.informeAlteracao(12);
		this.dc05nv = dc05nv;
	}
	
	
	/**
	 * Reads twelve consecutive columns starting at index, e.g. with index 5 the id comes from
	 * column 5 and dc05nv from column 16.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {

		this.dc05id = rs.getLong(index+0);
		this.dc05versao = rs.getInteger(index+1);
		// Related records become lazy stubs holding only the foreign key; their data loads when
		// first read.
		this.aa65 = new Aa65(rs.getLong(index+2), true);
		this.ab15 = new Ab15(rs.getLong(index+3), true);
		this.dc05valor = rs.getInteger(index+4);
		this.dc05juros = rs.getInteger(index+5);
		this.dc05multa = rs.getInteger(index+6);
		this.dc05encargos = rs.getInteger(index+7);
		this.dc05desconto = rs.getInteger(index+8);
		this.dc05liquido = rs.getInteger(index+9);
		this.dc05du = rs.getString(index+10);
		this.dc05nv = rs.getInteger(index+11);
		
				
		
		PropriedadeCustom[] pcustom = super.getCustomFields(getClass() );
		if(pcustom != null){
			for (int i = 0; i < pcustom.length; i++)
				this.setCustomFieldValue(pcustom[i].getNome(), rs.getObject(index + 0 + 12 + i, MultiSQLType.NO_TYPED), false);
		}
		
	}

	
	
	/**
	 * Replaces this stub's state with a freshly fetched copy of the same class and id, then clears
	 * isLazy so later accessors skip the fetch.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitec obj =  new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if(obj == null){
				// This exception is thrown inside the try, so it reaches callers wrapped again as
				// the cause of the generic load error below.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " +
						"Classe " +getClass().getSimpleName() +" Id: "+getValorId()+"");
			}
			this.ormDuplicarLazy(obj);
			this.isLazy = false;
		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {

		Dc05 lazyInstance = (Dc05)obj;		

		this.dc05id = lazyInstance.dc05id;
		this.dc05versao = lazyInstance.dc05versao;
		this.aa65 = lazyInstance.aa65;
		this.ab15 = lazyInstance.ab15;
		this.dc05valor = lazyInstance.dc05valor;
		this.dc05juros = lazyInstance.dc05juros;
		this.dc05multa = lazyInstance.dc05multa;
		this.dc05encargos = lazyInstance.dc05encargos;
		this.dc05desconto = lazyInstance.dc05desconto;
		this.dc05liquido = lazyInstance.dc05liquido;
		this.dc05du = lazyInstance.dc05du;
		this.dc05nv = lazyInstance.dc05nv;

		PropriedadeCustom[] pcustom = super.getCustomFields(getClass() );
		if(pcustom != null){
			for (int i = 0; i < pcustom.length; i++)
				this.setCustomFieldValue(pcustom[i].getNome(), lazyInstance.getCustomFieldValue(pcustom[i].getNome()), false);
		}

	}

	@Override
	public Object[] ormGetValores() {
	
		// Sized from ormGetPropriedades so the array has room for custom fields after the twelve
		// fixed slots.
		Object [] values = new Object[ormGetPropriedades().length];
	
		values[0] = getDc05id();
		values[1] = getDc05versao();
		// A foreign key is written as the related record's id, or null when no record is set.
		values[2] = (this.getAa65() == null ? null : this.getAa65().getValorId());
		values[3] = (this.getAb15() == null ? null : this.getAb15().getValorId());
		values[4] = getDc05valor();
		values[5] = getDc05juros();
		values[6] = getDc05multa();
		values[7] = getDc05encargos();
		values[8] = getDc05desconto();
		values[9] = getDc05liquido();
		values[10] = getDc05du();
		values[11] = getDc05nv();
		
		PropriedadeCustom[] pcustom = super.getCustomFields(getClass() );
		if(pcustom != null){
			for (int i = 0; i < pcustom.length; i++)
				values[12 + i] = this.getCustomFieldValue(pcustom[i].getNome());
		}
		
	
		return values;
	}

	@Override
	public String getCampoId() {
		return "dc05id";
	}

	@Override
	public Long getValorId() {
		return dc05id;
	}

	@Override
	public void ormSetValorId(Long valorId) {
		this.dc05id = valorId;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "dc05versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a version change on a record with an id is reported as
		// position 2.
		this.setDc05versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, without triggering loadLazy.
		return this.dc05versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		// With custom fields defined, the grouped array from criaPropriedadesAgrupadas is
		// returned; ormGetValores relies on it holding at least 12 plus the number of custom
		// fields entries.
		if(super.getCustomFields(getClass() ) != null){
			return criaPropriedadesAgrupadas(propriedades);
		}else
			return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "dc_sequence";
	}
	
	@Override
	public int ormGetIndexId(int baseIndex) {
		// The id is the first column of this entity's block, matching offset 0 in ormQueryCreate.
		return 0+baseIndex;
	}
	

	/**
	 * Builds the two foreign key joins: dc05empresa to aa65id and dc05tipo to ab15id. Each join
	 * carries the setter found by reflection, and a missing setter becomes a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		
		List<Relacionamento> l = new ArrayList<Relacionamento>(2);
		
		try{
			
			Relacionamento r;
			
			r = new Relacionamento();
			
			r = new Relacionamento();
			r.setJoinName("aa65");
			r.setEntidadeDoParametro(new Aa65());
			r.setColunaObjeto("dc05empresa");
			r.setColunaParametro("aa65id");
			// The lookup uses the base parameter type because the setter is declared with
			// Aa65Base.
			r.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			l.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab15");
			r.setEntidadeDoParametro(new Ab15());
			r.setColunaObjeto("dc05tipo");
			r.setColunaParametro("ab15id");
			r.setMetodo(this.getClass().getMethod("setAb15", Ab15Base.class));
			l.add(r);
			
			// The cached list is read-only, so callers cannot add or remove joins shared by later
			// calls.
			return Collections.unmodifiableList(l);
			
		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on first use and kept per instance.
		if(this.joins == null)
			this.joins = criaRelacionamentos();
		return this.joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		
		Relacionamento relacionamento = null;
		
		for (Relacionamento r : this.joins) {
			// Matching ignores case and takes the first hit, so "AA65" finds the aa65 join; an
			// unknown name returns null.
			if(r.getJoinName().equalsIgnoreCase(joinName)){
				relacionamento = r;
				break;
			}
		}
		
		return relacionamento;
		
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		
		if(this.joins == null)
			this.joins = criaRelacionamentos();
		
		// Returns a new mutable list holding only joins flagged for cascade, so callers may change
		// it without affecting the cache.
		List<Relacionamento> l = new ArrayList<Relacionamento>();
		for (Relacionamento r : this.joins) {
			if( r.isCascadeJoin() )
				l.add(r);
		}
		return l;
		
	}
	
	@Override
	public boolean equals(Object obj) {
		if( isLazy() ) loadLazy();
	   if (this == obj)
	      return true;
		if (null == obj)
	      return false;
	   if (getClass() != obj.getClass() )
      	return false;
		Dc05 other = (Dc05) obj;
		if (this.aa65 == null) {
			// The other side is read through its getters so a lazy other object is loaded before
			// comparing.
			if (other.getAa65() != null)
				return false;
		} else if (other.getAa65() == null)
			return false;
		else if (this.aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null)
				return false;
		} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) {
			return false;
		}
		if (this.ab15 == null) {
			if (other.getAb15() != null)
				return false;
		} else if (other.getAb15() == null)
			return false;
		else if (this.ab15.getValorId() == null) {
			if (other.getAb15().getValorId() != null)
				return false;
		} else if (!this.ab15.getValorId().equals(other.getAb15().getValorId())) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		if( isLazy() ) loadLazy();
		StringBuffer hash = new StringBuffer("");
		// Concatenates the two related ids as text, e.g. 7 and 12 give "712", so objects that
		// equals treats alike always hash alike. Missing ids add nothing to the text.
		hash.append(this.aa65 != null && this.aa65.getValorId() != null ? this.aa65.getValorId() : "");
		hash.append(this.ab15 != null && this.ab15.getValorId() != null ? this.ab15.getValorId() : "");
	 
		return hash.toString().hashCode();
	}
	
	@Override
	public String toString() {
		
		if( isLazy() ) loadLazy();
		
		int i=0;
		
		StringBuilder s = new StringBuilder();
		
		// Values come from the getters, so foreign keys appear as ids.
		Object[] o = this.ormGetValores();
		
		// Only the twelve fixed properties are printed, as name=value pairs separated by
		// semicolons; custom field values in o are not shown.
		for (PropriedadeVO p : this.propriedades) {
			if(i != 0) s.append(";");
			s.append(p.getNome()).append("=").append(o[i]);
			i++;
		}
		
		return s.toString();
	}

}
