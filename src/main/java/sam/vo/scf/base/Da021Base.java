/*
 * Maps a five-column database row to an object that holds Da02 and Ab20 references plus a lazily
 * loaded set of Da0211 child records, and loads its own state on demand. An instance is either
 * filled by ormQueryCreate or built lazy with only its id. On a lazy instance, any getter except
 * the id getter calls loadLazy, which fetches the record and copies it in through ormDuplicarLazy.
 * The child set starts as an EmptySet marker and is replaced through getSetLazy, keyed on the
 * da0211ccdoc column, on the first read or first add. Only a replaced set is handed out by
 * ormGetRegistrosCascade.
 */
package sam.vo.scf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;

public abstract class Da021Base extends EntidadeMultitec {
	/**
	 * This column order is shared: ormQueryCreate reads columns sqlPos+0 to sqlPos+4 in this order
	 * and ormGetValores fills slots 0 to 4 in the same order. Custom fields come after them.
	 */
	PropriedadeVO[] propriedades = { 
		new PropriedadeVO("da021id", Types.BIGINT) 
		, new PropriedadeVO("da021versao", Types.INTEGER) 
		, new PropriedadeVO("da021docum", Types.BIGINT) 
		, new PropriedadeVO("da021cc", Types.BIGINT) 
		, new PropriedadeVO("da021valor", Types.DOUBLE) 
	};
	
	private List<Relacionamento> joins;
	protected Long da021id;
	protected Integer da021versao;
	protected Da02 da02;
	protected Ab20 ab20;
	protected Decimal da021valor;
	/**
	 * Holds an EmptySet while the children are unread. getDa0211s, addToDa0211s and
	 * ormGetRegistrosCascade each test for that marker type.
	 */
	protected Set<Da0211> da0211s;

	public Da021Base(java.lang.Long da021id, boolean isLazy) {
		super(isLazy);
		this.da021id = da021id;
		this.da021versao = 1;
		this.da0211s = new EmptySet<Da0211>();
	}
	
	/**
	 * Skips loadLazy, so the id of a lazy stub can be read without a fetch.
	 */
	public java.lang.Long getDa021id() {
		return this.da021id;
	}
	
	public void setDa021id(java.lang.Long da021id) {
		this.da021id = da021id;
	}
	
	public java.lang.Integer getDa021versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.da021versao;
	}
	
	/**
	 * Loading first stops a later loadLazy from overwriting the new value. A change is reported
	 * only when the object already has an id and the value differs. The number passed is the
	 * field's index in propriedades plus one.
	 */
	public void setDa021versao(java.lang.Integer da021versao) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.da021versao, da021versao)) {
			informeAlteracao(2);
		}
		this.da021versao = da021versao;
	}
	
	public sam.vo.scf.Da02 getDa02() {
		if (isLazy()) {
			loadLazy();
		}
		return this.da02;
	}
	
	public void setDa02(Da02Base da02) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.da02, da02)) {
			informeAlteracao(3);
		}
		// Any Da02Base that is not a Da02 throws ClassCastException here.
		this.da02 = (Da02) da02;
	}
	
	public Ab20 getAb20() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab20;
	}
	
	public void setAb20(Ab20Base ab20) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab20, ab20)) {
			informeAlteracao(4);
		}
		this.ab20 = (Ab20) ab20;
	}
	
	public sam.types.Decimal getDa021valor() {
		if (isLazy()) {
			loadLazy();
		}
		return this.da021valor;
	}
	
	public void setDa021valor(sam.types.Decimal da021valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.da021valor, da021valor)) {
			informeAlteracao(5);
		}
		this.da021valor = da021valor;
	}
	
	/**
	 * Queries only while the marker is in place, through getSetLazy keyed on da0211ccdoc. Later
	 * calls return the same set.
	 */
	public Set<Da0211> getDa0211s ()  {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.da0211s instanceof EmptySet<?>)) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			Collection<Da0211> vos = dao.getSetLazy(this, "da0211ccdoc", Da0211.class);
			this.da0211s = (Set<Da0211>) vos;
		}
		return this.da0211s;
	}
	
	/**
	 * Replaces the set directly, without loading this object or reporting a change.
	 */
	public void setDa0211s(Set<Da0211> da0211s) {
		this.da0211s = da0211s;
	}
	
	/**
	 * A null child is ignored. While the set is still the marker, the stored children are fetched
	 * first so the add does not replace them. When inLoadLazy is set, an empty PersistSet is used
	 * instead of a query. setDa021 ties the child's foreign key back to this record before the
	 * child joins the set.
	 */
	public void addToDa0211s(Da0211 da0211) {
		if (da0211 == null) return;
		if (isLazy()) loadLazy();
		if (this.da0211s == null) {
			this.da0211s = new PersistSet<>(Da0211.class);
		}
		if ((this.da0211s instanceof EmptySet<?>)) {
			if (this.inLoadLazy) {
				this.da0211s = new PersistSet<>(Da0211.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.da0211s = (Set<Da0211>) dao.getSetLazy(this, "da0211ccdoc", Da0211.class);
			}
		}
		da0211.setDa021(this);
		this.da0211s.add(da0211);
	}

	/**
	 * Referenced records become lazy stubs that hold only their ids, and the child set is left
	 * untouched. For sqlPos 1, the value comes from column 5 and the first custom field from
	 * column 6.
	 */
	public void ormQueryCreate(IResultSetControl rs, int sqlPos) throws Exception {
		da021id = rs.getLong(sqlPos + 0);
		da021versao = rs.getInteger(sqlPos + 1);
		da02 = new Da02(rs.getLong(sqlPos + 2), true);
		ab20 = new Ab20(rs.getLong(sqlPos + 3), true);
		da021valor = rs.getDecimal(sqlPos + 4);
		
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
	 * the next access tries again. The not-found exception becomes the cause of the general load
	 * error.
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
		return "da021id";
	}

	@Override
	public Long getValorId() {
		return da021id;
	}

	 /**
	  * Assigns references, so the fetched object's child set is shared rather than copied.
	  */
	 public void ormDuplicarLazy(EntidadeMultitec obj) {
		 Da021 thisObj = (Da021) obj;
		 da021id = thisObj.da021id;
		 da021versao = thisObj.da021versao;
		 da02 = thisObj.da02;
		 ab20 = thisObj.ab20;
		 da021valor = thisObj.da021valor;
		 da0211s = thisObj.da0211s;
		 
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
		this.da021id = objId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "da021versao";
	}

	/**
	 * Uses the setter, so a version change is reported like any other edit.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setDa021versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.da021versao;
	}

	/**
	 * The getters load a lazy object first, and the child set is not part of the row. With n
	 * custom fields, the loop writes slots 5 to 4+n.
	 */
	@Override
	public Object[] ormGetValores() {
		Object[] vet = new Object[ormGetPropriedades().length];
		vet[0] = this.getDa021id();
		vet[1] = this.getDa021versao();
		vet[2] = this.getDa02() == null ? null : this.getDa02().getValorId();
		vet[3] = this.getAb20() == null ? null : this.getAb20().getValorId();
		vet[4] = this.getDa021valor();
		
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
		// The id is the first column, so its index is the starting position.
		return 0 + sqlPos;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * The da0211s entry runs the other way from the first two: this row's da021id is matched
	 * against the child's da0211ccdoc. Each loaded child is passed to addToDa0211s, which is
	 * looked up by the runtime class of a new Da0211. Changing a setter's name or parameter type
	 * makes the first lookup fail with a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {

		List<Relacionamento> relacionamentos = new ArrayList<>(3);
		try {
			Class<? extends Da021Base> classe = getClass();
			Relacionamento rel;

			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("da02");
			rel.setEntidadeDoParametro(new Da02());
			rel.setColunaObjeto("da021docum");
			rel.setColunaParametro("da02id");
			rel.setMetodo(classe.getMethod("setDa02", Da02Base.class));
			relacionamentos.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab20");
			rel.setEntidadeDoParametro(new Ab20());
			rel.setColunaObjeto("da021cc");
			rel.setColunaParametro("ab20id");
			rel.setMetodo(classe.getMethod("setAb20", Ab20Base.class));
			relacionamentos.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("da0211s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Da0211());
			rel.setColunaObjeto("da021id");
			rel.setColunaParametro("da0211ccdoc");
			rel.setMetodo(classe.getMethod("addToDa0211s", rel.getEntidadeDoParametro().getClass()));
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

	/**
	 * Builds a new list on each call. Of the entries here, only da0211s sets the cascade flag
	 * explicitly.
	 */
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
		List<Collection> list = new ArrayList<>();
		if (!(da0211s instanceof EmptySet)) {
		list.add(da0211s);
				}
		return list;
	}

	/**
	 * Equality uses only the Da02 and Ab20 reference ids, not this row's id, version, value or
	 * children: rows that point at the same two ids are equal. A reference with a null id matches
	 * only another reference with a null id.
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
		Da021 other = (Da021) obj;
		if (da02 == null) {
			if (other.getDa02() != null)
				return false;
		} else {
			if (other.getDa02() == null) {
				return false;
			} else if (da02.getValorId() == null) {
				if (other.getDa02().getValorId() != null) {
					return false;
				}
			} else if (!da02.getValorId().equals(other.getDa02().getValorId())) {
				return false;
			}
		}
		if (ab20 == null) {
			if (other.getAb20() != null)
				return false;
		} else {
			if (other.getAb20() == null) {
				return false;
			} else if (ab20.getValorId() == null) {
				if (other.getAb20().getValorId() != null) {
					return false;
				}
			} else if (!ab20.getValorId().equals(other.getAb20().getValorId())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Joins the two reference ids as text so the hash agrees with equals: ids 4 and 56 give "456",
	 * and so do ids 45 and 6.
	 */
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer result = new StringBuffer("");
		result.append(da02 == null || da02.getValorId() == null  ? "" : da02.getValorId());
		result.append(ab20 == null || ab20.getValorId() == null  ? "" : ab20.getValorId());
		return result.toString().hashCode();
	}	
	
	/**
	 * Prints only the five base columns as name=value pairs joined by semicolons. Custom fields
	 * and children are left out.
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
