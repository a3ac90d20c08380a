/*
 * Maps Ec02 to seven columns kept in one fixed order. ormQueryCreate reads them from a result set,
 * and ormGetValores writes them back in the same order, with custom fields placed after index 6.
 * An instance may start lazy, holding only its id. Every field accessor except the id pair then
 * calls loadLazy, which fetches the row through EntidadeMultitecDAO and copies it in. The single
 * Aa65 relationship is built once and cached in joins.
 */
package sam.vo.sap.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.sap.Ec02;

@SuppressWarnings({"serial"})
public abstract class Ec02Base extends EntidadeMultitec {


	// This order must match the offsets in ormQueryCreate and the slots in ormGetValores. Position
	// 3, ec02empresa, holds the Aa65 id.
	PropriedadeVO[] propriedades = {
							new PropriedadeVO("ec02id", Types.BIGINT),
							new PropriedadeVO("ec02versao",Types.INTEGER),
							new PropriedadeVO("ec02empresa",Types.BIGINT),
						new PropriedadeVO("ec02ano",Types.INTEGER),
						new PropriedadeVO("ec02mes",Types.INTEGER),
						new PropriedadeVO("ec02lote",Types.VARCHAR),
						new PropriedadeVO("ec02data",Types.DATE)
	};


	// Built on first use by criaRelacionamentos and reused after that.
	private List<Relacionamento> joins;

	protected Long ec02id;						/*01*/
	protected Integer ec02versao;
	protected Aa65 aa65;						/*02 - Empresa*/
	protected Integer ec02ano;
	protected Integer ec02mes;
	protected String ec02lote;
	protected Date ec02data;


	// A new object starts with versao 1. A lazy one keeps only its id until a field is touched.
	public Ec02Base(Long ec02id,boolean lazy) {
		super(lazy);
		this.ec02id = ec02id;
		this.ec02versao = 1;
	}

	public Long getEc02id() {
		return ec02id;
	}

	public void setEc02id(Long ec02id) {
		this.ec02id = ec02id;
	}

	public Integer getEc02versao() {
		if(isLazy()) loadLazy();
		return ec02versao;
	}

	// The 2 passed to informeAlteracao is this property's 1-based position in propriedades. A
	// change is reported only when an id exists and isEquals sees a different value.
	public void setEc02versao(Integer ec02versao) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.ec02versao,ec02versao))
		this.informeAlteracao(2);
		this.ec02versao = ec02versao;
	}

	public Aa65 getAa65() {
		if(isLazy()) loadLazy();
		return aa65;
	}

	// The parameter is typed Aa65Base so the reflective lookup in criaRelacionamentos can find it.
	// The value is then cast to Aa65, so any other Aa65Base throws ClassCastException.
	public void setAa65(Aa65Base aa65) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.aa65,aa65))
		this.informeAlteracao(3);
		this.aa65 = (Aa65)aa65;
	}

	public Integer getEc02ano() {
		if(isLazy()) loadLazy();
		return ec02ano;
	}

	public void setEc02ano(Integer ec02ano) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.ec02ano,ec02ano))
		this.informeAlteracao(4);
		this.ec02ano = ec02ano;
	}

	public Integer getEc02mes() {
		if(isLazy()) loadLazy();
		return ec02mes;
	}

	public void setEc02mes(Integer ec02mes) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.ec02mes,ec02mes))
		this.informeAlteracao(5);
		this.ec02mes = ec02mes;
	}

	public String getEc02lote() {
		if(isLazy()) loadLazy();
		return ec02lote;
	}

	public void setEc02lote(String ec02lote) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.ec02lote,ec02lote))
		this.informeAlteracao(6);
		this.ec02lote = ec02lote;
	}

	public Date getEc02data() {
		if(isLazy()) loadLazy();
		return ec02data;
	}

	public void setEc02data(Date ec02data) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.ec02data,ec02data))
		this.informeAlteracao(7);
		this.ec02data = ec02data;
	}

	/** Implementação do método Orm */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int inicio) throws Exception {
		// Reads seven consecutive columns starting at inicio. With inicio 1, ec02data comes from
		// column 7 and the first custom field from column 8. The Aa65 is created lazy from its
		// bare id.
		this.ec02id = rs.getLong(inicio+0);
		this.ec02versao = rs.getInteger(inicio+1);
		this.aa65 = new Aa65(rs.getLong(inicio+2),true);
		this.ec02ano = rs.getInteger(inicio+3);
		this.ec02mes = rs.getInteger(inicio+4);
		this.ec02lote = rs.getString(inicio+5);
		this.ec02data = rs.getDate(inicio+6);
		// Custom fields follow the fixed columns, in the order getCustomFields returns them.
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if(pc!=null){
			for(int i=0;i<pc.length;i++){
				this.setCustomFieldValue(pc[i].getNome(), rs.getObject(inicio+7+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	// Loads the full row by this class and id. A missing row and any other failure both end as a
	// MultitecRuntimeException, with the missing-row one wrapped inside the generic message.
	private void loadLazy() {
		try {
			EntidadeMultitec en = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if(en==null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			}
			this.ormDuplicarLazy(en);
			// Clearing the flag stops later accessors from loading again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec en) {
		Ec02 multitec = (Ec02)en;
		this.ec02id = multitec.ec02id;
		this.ec02versao = multitec.ec02versao;
		this.aa65 = multitec.aa65;
		this.ec02ano = multitec.ec02ano;
		this.ec02mes = multitec.ec02mes;
		this.ec02lote = multitec.ec02lote;
		this.ec02data = multitec.ec02data;
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if(pc!=null){
			for(int i=0;i<pc.length;i++){
				this.setCustomFieldValue(pc[i].getNome(), multitec.getCustomFieldValue(pc[i].getNome()), false);
			}
		}
	}

	@Override
	public java.lang.Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, so it includes custom fields. Aa65 is reduced
		// to its id, and the date becomes java.sql.Date. Getters are used, so a lazy object loads
		// first.
		Object[] ret = new Object[this.ormGetPropriedades().length];
		ret[0] = this.getEc02id();
		ret[1] = this.getEc02versao();
		ret[2] = (this.getAa65()==null)?null:this.getAa65().getValorId();
		ret[3] = this.getEc02ano();
		ret[4] = this.getEc02mes();
		ret[5] = this.getEc02lote();
		ret[6] = (this.getEc02data()==null)?null:new java.sql.Date(this.getEc02data().getTime());
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if(pc!=null){
			for(int i=0;i<pc.length;i++){
				ret[7+i] = this.getCustomFieldValue(pc[i].getNome());
			}
		}
		return ret;
	}

	@Override
	public String getCampoId() {
		return "ec02id";
	}

	@Override
	public Long getValorId() {
		// Reads the field directly, so the id checks in the setters never trigger a load.
		return this.ec02id;
	}

	@Override
	public void ormSetValorId(Long valorId) {
		this.ec02id = valorId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ec02versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so a version change on a saved record is reported as property
		// 2.
		this.setEc02versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		return this.ec02versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, the base class merges them with the fixed properties.
		// Otherwise the fixed array itself is returned.
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if(pc!=null){
			return super.criaPropriedadesAgrupadas(this.propriedades);
		}else{
			return this.propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "ec_sequence";
	}

	@Override
	public int ormGetIndexId(int index) {
		int ret = 0;
		return ret+=index;
	}

	// Builds the one Aa65 join, which links ec02empresa to aa65id and finds setAa65 by reflection.
	// The list is read-only, and any reflection failure becomes a RuntimeException.
	private List<Relacionamento> criaRelacionamentos() {
		final int tamanho = 1;
		List<Relacionamento> joins = new ArrayList<Relacionamento>(tamanho);
		try {
		new Relacionamento();
		Relacionamento r = null;
		
		/* Montagem do relacionamento AA65 */
		r = new Relacionamento();
		r.setJoinName("aa65");
		r.setEntidadeDoParametro(new Aa65());
		r.setColunaObjeto("ec02empresa");
		r.setColunaParametro("aa65id");
		r.setMetodo(this.getClass().getMethod("setAa65",Aa65Base.class));
		joins.add(r);
		return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(this.joins==null) this.joins = this.criaRelacionamentos();
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		// Names are matched ignoring case, so "AA65" finds the aa65 join. An unknown name returns
		// null.
		if(this.joins==null) this.joins = this.criaRelacionamentos();
		for(Relacionamento r:this.joins){
			if(r.getJoinName().equalsIgnoreCase(nome)){
				return r;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		// Returns a new mutable list on each call, holding only joins flagged as cascade.
		if(this.joins==null) this.joins = this.criaRelacionamentos();
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for(Relacionamento r:this.joins){
			if(r.isCascadeJoin()){
				lista.add(r);
			}
		}
		return lista;
	}

	@Override
	public boolean equals(Object outroObjeto) {
		// Loads first because the checks below read this object's fields directly.
		if(this.isLazy()) this.loadLazy();
		if (this == outroObjeto) {
			return true;
		}
		if (null == outroObjeto) {
			return false;
		}
		if (this.getClass() != outroObjeto.getClass()) {
			return false;
		}
		// Equality uses only the Aa65 id, year and month, with null matching only null. Id,
		// versao, lote and data are ignored.
		final Ec02 that = (Ec02) outroObjeto;
		if (this.aa65==null) {
			if (that.getAa65() != null) return false;
		}else{
			if (that.getAa65()==null) return false;
			if (this.aa65.getValorId()==null  ) {
				if (that.getAa65().getValorId() != null) return false;
			}else if (!this.aa65.getValorId().equals(that.getAa65().getValorId())){
				return false;
			}			
		}
		if (this.ec02ano==null) {
			if (that.getEc02ano() != null) return false;
		}else if (!this.ec02ano.equals(that.getEc02ano())){
				return false;
		}
		if (this.ec02mes==null) {
			if (that.getEc02mes() != null) return false;
		}else if (!this.ec02mes.equals(that.getEc02mes())){
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Joins the Aa65 id, year and month as text, which keeps it consistent with equals. For
		// example, Aa65 id 5, year 7 and month 3 hash the string "573".
		if(this.isLazy()) this.loadLazy();
		StringBuffer hash = new StringBuffer("");
		hash.append(((this.aa65==null || this.aa65.getValorId()==null)?"":this.aa65.getValorId()));
		hash.append(((this.ec02ano==null)?"":this.ec02ano));
		hash.append(((this.ec02mes==null)?"":this.ec02mes));
		return hash.toString().hashCode();
	}

	@Override
	public String toString(){
		// Prints only the fixed properties as name=value pairs separated by semicolons, with Aa65
		// shown as its id. Custom field values are left out.
		if(this.isLazy()) this.loadLazy();
		StringBuilder ret = new StringBuilder();
		int indice = 0;
		Object[] dados = this.ormGetValores();
		for(PropriedadeVO prop:this.propriedades){
			if(indice!=0){
				ret.append(";");
			}
			ret.append(prop.getNome()).append("=").append(dados[indice]);
			indice++;
		}
		return ret.toString();
	}

	// Performs no checks, so this method never throws ValidacaoCadastroException.
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
