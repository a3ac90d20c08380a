/*
 * Maps a five-column database row to an object that holds its two foreign keys as Da021 and Ab40
 * references, and loads its full state on demand. An instance is either filled from a row by
 * ormQueryCreate or built lazy with only its id. On a lazy instance, any getter except the id
 * getter calls loadLazy, which fetches the record and copies it in through ormDuplicarLazy.
 * Setters report changes through informeAlteracao, and ormGetValores returns the values in the
 * column order of propriedades.
 */
package sam.vo.scf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab40;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;

public abstract class Da0211Base extends EntidadeMultitec {
	/**
	 * This column order is shared: ormQueryCreate reads columns sqlPos+0 to sqlPos+4 in this
	 * order, ormGetValores fills slots 0 to 4 in the same order, and custom fields come after
	 * them.
	 */
	PropriedadeVO[] propriedades = { 
		new PropriedadeVO("da0211id", Types.BIGINT) 
		, new PropriedadeVO("da0211versao", Types.INTEGER) 
		, new PropriedadeVO("da0211ccdoc", Types.BIGINT) 
		, new PropriedadeVO("da0211nat", Types.BIGINT) 
		, new PropriedadeVO("da0211valor", Types.DOUBLE) 
	};
	
	private List<Relacionamento> joins;
	protected Long da0211id;
	protected Integer da0211versao;
	protected Da021 da021;
	protected Ab40 ab40;
	protected Decimal da0211valor;

	public Da0211Base(java.lang.Long da0211id, boolean isLazy) {
		super(isLazy);
		this.da0211id = da0211id;
		this.da0211versao = 1;
	}
	
	/**
	 * This is the only getter that skips loadLazy, so the id of a lazy stub can be read without a
	 * database fetch.
	 */
	public java.lang.Long getDa0211id() {
		return this.da0211id;
	}
	
	public void setDa0211id(java.lang.Long da0211id) {
		this.da0211id = da0211id;
	}
	
	public java.lang.Integer getDa0211versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.da0211versao;
	}
	
	/**
	 * Loading first stops a later loadLazy from copying the stored value over the new one. A
	 * change is reported only when the object already has an id and the value differs. The number
	 * passed is the field's index in propriedades plus one.
	 */
	public void setDa0211versao(java.lang.Integer da0211versao) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.da0211versao, da0211versao)) {
			informeAlteracao(2);
		}
		this.da0211versao = da0211versao;
	}
	
	public sam.vo.scf.Da021 getDa021() {
		if (isLazy()) {
			loadLazy();
		}
		return this.da021;
	}
	
	public void setDa021(Da021Base da021) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.da021, da021)) {
			informeAlteracao(3);
		}
		// Any Da021Base that is not a Da021 throws ClassCastException here.
		this.da021 = (Da021) da021;
	}
	
	public Ab40 getAb40() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab40;
	}
	
	public void setAb40(Ab40Base ab40) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab40, ab40)) {
			informeAlteracao(4);
		}
		this.ab40 = (Ab40) ab40;
	}
	
	public sam.types.Decimal getDa0211valor() {
		if (isLazy()) {
			loadLazy();
		}
		return this.da0211valor;
	}
	
	public void setDa0211valor(sam.types.Decimal da0211valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.da0211valor, da0211valor)) {
			informeAlteracao(5);
		}
		this.da0211valor = da0211valor;
	}

	/**
	 * Referenced records become lazy stubs that hold only their ids, so no query runs until their
	 * getters are used. For sqlPos 1, the id comes from column 1, the value from column 5 and the
	 * first custom field from column 6.
	 */
	public void ormQueryCreate(IResultSetControl rs, int sqlPos) throws Exception {
		da0211id = rs.getLong(sqlPos + 0);
		da0211versao = rs.getInteger(sqlPos + 1);
		da021 = new Da021(rs.getLong(sqlPos + 2), true);
		ab40 = new Ab40(rs.getLong(sqlPos + 3), true);
		da0211valor = rs.getDecimal(sqlPos + 4);
		
		PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
		if (propriedadesCustom != null) {
			for (int i = 0; i < propriedadesCustom.length; i++) {
				String campo = propriedadesCustom[i].getNome();
				Object valor = rs.getObject(sqlPos+5+i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(campo, valor, false);
			}
		}
	}

	/**
	 * isLazy is cleared only after the copy succeeds, so a failed load leaves the object lazy and
	 * the next access tries again. The not-found exception is thrown inside the try, so callers
	 * see it as the cause of the general load error.
	 */
	private void loadLazy () {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec em = dao.getInstancia(this.getClass(), getValorId());
			if (em == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
						+this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			this.ormDuplicarLazy(em);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	@Override
	public String getCampoId() {
		return "da0211id";
	}

	@Override
	public Long getValorId() {
		return da0211id;
	}

	 /**
	  * Assigns references, so this object and the fetched one share the same Da021 and Ab40
	  * instances.
	  */
	 public void ormDuplicarLazy(EntidadeMultitec obj) {
		 Da0211 thisObj = (Da0211) obj;
		 da0211id = thisObj.da0211id;
		 da0211versao = thisObj.da0211versao;
		 da021 = thisObj.da021;
		 ab40 = thisObj.ab40;
		 da0211valor = thisObj.da0211valor;
		 
		 PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
		 if (propriedadesCustom != null) {
			 for (int i = 0; i < propriedadesCustom.length; i++) {
				 String campo = propriedadesCustom[i].getNome();
				 Object valor = thisObj.getCustomFieldValue(propriedadesCustom[i].getNome());
				 setCustomFieldValue(campo, valor, false);
			 }
		 }
	}

	@Override
	public void ormSetValorId(Long objId) {
		this.da0211id = objId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "da0211versao";
	}

	/**
	 * Goes through the setter, so a version change is reported like any other edit.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setDa0211versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.da0211versao;
	}

	/**
	 * Reads through the getters, so a lazy object is loaded first. With n custom fields, the loop
	 * writes slots 5 to 4+n, and the array sized from ormGetPropriedades must cover them.
	 */
	@Override
	public Object[] ormGetValores() {
		Object[] vet = new Object[ormGetPropriedades().length];
		vet[0] = this.getDa0211id();
		vet[1] = this.getDa0211versao();
		vet[2] = this.getDa021() == null ? null : this.getDa021().getValorId();
		vet[3] = this.getAb40() == null ? null : this.getAb40().getValorId();
		vet[4] = this.getDa0211valor();
		
		PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
		if (propriedadesCustom != null) {
			for (int i = 0; i < propriedadesCustom.length; i++) {
				String campo = propriedadesCustom[i].getNome();
				vet[5+i] = getCustomFieldValue(campo);
			}
		}
		return vet;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
		
		if (propriedadesCustom != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}
	
	public String ormGetSequenceName() {
		return "da_sequence";
	}

	@Override
	public int ormGetIndexId(int sqlPos) {
		return 0 + sqlPos;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * getMethod finds each setter on the runtime class by its exact parameter type. Renaming a
	 * setter or changing its parameter type therefore makes the first relationship lookup fail
	 * with a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {

		List<Relacionamento> relacionamentos = new ArrayList<>(2);
		try {
			Class<? extends Da0211Base> classe = getClass();
			Relacionamento rel;

			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("da021");
			rel.setEntidadeDoParametro(new Da021());
			rel.setColunaObjeto("da0211ccdoc");
			rel.setColunaParametro("da021id");
			rel.setMetodo(classe.getMethod("setDa021", Da021Base.class));
			relacionamentos.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab40");
			rel.setEntidadeDoParametro(new Ab40());
			rel.setColunaObjeto("da0211nat");
			rel.setColunaParametro("ab40id");
			rel.setMetodo(classe.getMethod("setAb40", Ab40Base.class));
			relacionamentos.add(rel);

			return Collections.unmodifiableList(relacionamentos);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> relCascade = new ArrayList<>();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()) {
				relCascade.add(relacionamento);
			}
		}
		return relCascade;
	}

	@Override
	public  Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.getJoinName().equalsIgnoreCase(name)) {
				return relacionamento;
			}
		}
		return null;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Equality depends only on the ids of the two referenced records, not on this row's id,
	 * version or value: two rows that point at the same Da021 and Ab40 ids are equal. A reference
	 * with a null id matches only another reference with a null id.
	 */
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Da0211 other = (Da0211) obj;
		if (da021 == null) {
			if (other.getDa021() != null)
				return false;
		} else {
			if (other.getDa021() == null) {
				return false;
			} else if (da021.getValorId() == null) {
				if (other.getDa021().getValorId() != null) {
					return false;
				}
			} else if (!da021.getValorId().equals(other.getDa021().getValorId())) {
				return false;
			}
		}
		if (ab40 == null) {
			if (other.getAb40() != null)
				return false;
		} else {
			if (other.getAb40() == null) {
				return false;
			} else if (ab40.getValorId() == null) {
				if (other.getAb40().getValorId() != null) {
					return false;
				}
			} else if (!ab40.getValorId().equals(other.getAb40().getValorId())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Joins the two reference ids as text so the hash agrees with equals: ids 12 and 3 give "123",
	 * and so do ids 1 and 23. A null reference or null id adds nothing.
	 */
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer result = new StringBuffer("");
		result.append(da021 == null || da021.getValorId() == null  ? "" : da021.getValorId());
		result.append(ab40 == null || ab40.getValorId() == null  ? "" : ab40.getValorId());
		return result.toString().hashCode();
	}	
	
	/**
	 * Prints only the five base columns as name=value pairs joined by semicolons. Custom values
	 * are computed by ormGetValores but left out.
	 */
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuilder stb=new StringBuilder();
		Object[] valores = ormGetValores();
		PropriedadeVO[] props = propriedades;
		int i=0;
		for (PropriedadeVO propriedadeVO : props) {
			if (i!=0) {
				stb.append(";");
			}
			stb.append(propriedadeVO.getNome()).append("=").append(valores[i]);
			i++;
		}
		return stb.toString();
	}
}
