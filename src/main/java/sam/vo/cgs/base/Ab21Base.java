/*
 * Maps one row of the ab21 table onto a lazily loadable entity for the EntidadeMultitec ORM. The
 * order of the propriedades array is the shared contract: ormQueryCreate reads columns in that
 * order, ormGetValores fills slots in that order, toString walks it, and each setter reports its
 * field's position in it. A placeholder built with lazy=true holds only its id. The first getter
 * or setter, or an equals, hashCode or toString call, runs loadLazy, which fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. The seven references to other
 * entities are described once, through reflection, as Relacionamento joins and cached in the joins
 * field.
 */
package sam.vo.cgs.base;

import java.lang.reflect.Method;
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
import cadastro.Ab19;
import cadastro.Ab21;
import cadastro.Ab22;

/**
 * Abstract base that holds the columns, getters, setters and ORM hooks, while Ab21, Ab19, Ab22 and
 * Aa65 are the concrete types it stores and casts to.
 */
public abstract class Ab21Base extends EntidadeMultitec {

	/**
	 * Names the column that ormGetValorVersao and ormSetValorVersao read and write.
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ab21versao";
	}

	// Atributos 
	protected Long ab21id; // id
	/**
	 * Set to 1 by the constructor, so a new entity starts at version 1 until ormQueryCreate or a
	 * setter replaces it.
	 */
	protected Integer ab21versao; // versao
	/**
	 * Persisted under the column ab21empresa. Its id, together with ab21codigo, forms the key that
	 * equals and hashCode use.
	 */
	protected Aa65 aa65; // empresa
	protected String ab21codigo; // codigo
	protected Integer ab21reduzido; // reduzido
	protected String ab21nome; // nome
	/**
	 * A reference to another Ab21 row, the same as ab21ByAb21ctapai. When loaded from the database
	 * it is a lazy placeholder that holds only the id.
	 */
	protected Ab21 ab21ByAb21ctasup; // ctasup
	protected Integer ab21indnat; // indnat
	protected Integer ab21icc; // icc
	protected Ab22 ab22; // rateiocc
	protected Integer ab21ilp; // ilp
	protected Integer ab21iap; // iap
	protected Integer ab21iir; // iir
	protected Integer ab21ient; // ient
	protected Integer ab21bloq; // bloq
	protected Integer ab21caixa; // caixa
	protected String ab21codaux; // codaux
	protected String ab21codsam; // codsam
	protected String ab21codecf; // codecf
	protected Ab19 ab19ByAb21ctapadrao; // ctapadrao
	protected Ab19 ab19ByAb21ctaref; // ctaref
	protected Integer ab21troca5g; // troca5g
	protected Ab21 ab21ByAb21ctapai; // ctapai
	protected Ab19 ab19ByAb21natsub; // natsub
	protected String ab21obs; // obs
	protected java.util.Date ab21di; // di
	protected String ab21du; // du
	protected Integer ab21nv; // nv
	
	
	/**
	 * Entry i describes the column that ormQueryCreate reads at index+i and that ormGetValores
	 * puts in slot i. Inserting, removing or reordering an entry means changing both methods, the
	 * informeAlteracao numbers and toString as well. The array has 28 entries, indexes 0 to 27,
	 * and custom fields follow after them.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO("ab21id",Types.BIGINT),
			new PropriedadeVO("ab21versao",Types.INTEGER),
			new PropriedadeVO("ab21empresa",Types.BIGINT),
			new PropriedadeVO("ab21codigo",Types.VARCHAR),
			new PropriedadeVO("ab21reduzido",Types.INTEGER),
			new PropriedadeVO("ab21nome",Types.VARCHAR),
			new PropriedadeVO("ab21ctasup",Types.BIGINT),
			new PropriedadeVO("ab21indnat",Types.INTEGER),
			new PropriedadeVO("ab21icc",Types.INTEGER),
			new PropriedadeVO("ab21rateiocc",Types.BIGINT),
			new PropriedadeVO("ab21ilp",Types.INTEGER),
			new PropriedadeVO("ab21iap",Types.INTEGER),
			new PropriedadeVO("ab21iir",Types.INTEGER),
			new PropriedadeVO("ab21ient",Types.INTEGER),
			new PropriedadeVO("ab21bloq",Types.INTEGER),
			new PropriedadeVO("ab21caixa",Types.INTEGER),
			new PropriedadeVO("ab21codaux",Types.VARCHAR),
			new PropriedadeVO("ab21codsam",Types.VARCHAR),
			new PropriedadeVO("ab21codecf",Types.VARCHAR),
			new PropriedadeVO("ab21ctapadrao",Types.BIGINT),
			new PropriedadeVO("ab21ctaref",Types.BIGINT),
			new PropriedadeVO("ab21troca5g",Types.INTEGER),
			new PropriedadeVO("ab21ctapai",Types.BIGINT),
			new PropriedadeVO("ab21natsub",Types.BIGINT),
			new PropriedadeVO("ab21obs",Types.VARCHAR),
			new PropriedadeVO("ab21di",Types.DATE),
			new PropriedadeVO("ab21du",Types.VARCHAR),
			new PropriedadeVO("ab21nv",Types.INTEGER)
	};

	/**
	 * Built by criaRelacionamentos on first use by any of the three join lookup methods, then
	 * reused for the life of the instance.
	 */
	private List<Relacionamento> joins;

    /**
     * Stores only the id and the lazy flag and reads nothing from the database. With lazy=true,
     * the first accessor call triggers loadLazy, which needs a non-null id to find the row.
     */
    public Ab21Base(Long id, boolean lazy){
		super(lazy);
		this.ab21id = id;
		ab21versao = 1;
    }
    
	@Override
	public String getCampoId() {
		return "ab21id";
	}


	/**
	 * @return Get campo ab21id
	 */
	public Long getAb21id() {
		return ab21id;
	}

	@Override
	public Long getValorId() {
		return ab21id;
	}
	
	@Override
	public void ormSetValorId(Long id) {
		this.ab21id = id;
	}
	
	/**
	 * @param ab21id Set campo ab21id
	 */
	public void setAb21id(Long ab21id) {
		this.ab21id = ab21id;
	}

	/**
	 * Goes through the setter, so a lazy entity is loaded first and a change on a persisted entity
	 * is reported with position 2.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setAb21versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.ab21versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields are registered for the runtime class, the array returned is the one
		// from criaPropriedadesAgrupadas. ormGetValores sizes its result from this length, which
		// is what leaves room for the custom values after slot 27.
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}
	
	/**
	 * @descricao Recupera o nome da sequencia
	 */
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	/**
	 * @descricao Informe o indice do campo Id na consulta
	 */
	@Override
	public int ormGetIndexId(int indexInicial) {
		// The id is the first column of the block, so its index equals the starting index. For
		// example, a block starting at 4 has its id at 4.
		return indexInicial + 0;
	}
	
	/**
	 * @return Get campo ab21versao
	 */
	public Integer getAb21versao() {
		// Each getter follows this pattern: a placeholder is filled from the database before the
		// field is read, so callers never see the null fields of an unloaded entity.
		if (isLazy()) { loadLazy(); }
		return ab21versao;
	}

	/**
	 * @param ab21versao Set campo ab21versao
	 */
	public void setAb21versao(Integer ab21versao) {
		if (isLazy()) { loadLazy(); } 
		// Each setter follows this pattern. It loads first, so the comparison runs against the
		// stored value rather than a placeholder null. A change is reported only for an entity
		// that already has an id, and only when isEquals finds the values different. The number
		// passed is the field's index in propriedades plus one: ab21versao at index 1 passes 2,
		// and ab21nv at index 27 passes 28.
		if (getValorId() != null && !isEquals(this.ab21versao, ab21versao)) {
			informeAlteracao(2);
		}
		this.ab21versao = ab21versao;
	}

	/**
	 * @return Get campo aa65
	 */
	public Aa65 getAa65() {
		if (isLazy()) { loadLazy(); }
		return aa65;
	}

	/**
	 * @param aa65 Set campo aa65
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(3);
		}
		// The setter takes the base type but stores the concrete type. An argument that is not an
		// Aa65 throws ClassCastException after the change has already been reported. The reference
		// setters below do the same with Ab21, Ab22 and Ab19.
		this.aa65 = (Aa65) aa65;
	}

	/**
	 * @return Get campo ab21codigo
	 */
	public String getAb21codigo() {
		if (isLazy()) { loadLazy(); }
		return ab21codigo;
	}

	/**
	 * @param ab21codigo Set campo ab21codigo
	 */
	public void setAb21codigo(String ab21codigo) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21codigo, ab21codigo)) {
			informeAlteracao(4);
		}
		this.ab21codigo = ab21codigo;
	}

	/**
	 * @return Get campo ab21reduzido
	 */
	public Integer getAb21reduzido() {
		if (isLazy()) { loadLazy(); }
		return ab21reduzido;
	}

	/**
	 * @param ab21reduzido Set campo ab21reduzido
	 */
	public void setAb21reduzido(Integer ab21reduzido) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21reduzido, ab21reduzido)) {
			informeAlteracao(5);
		}
		this.ab21reduzido = ab21reduzido;
	}

	/**
	 * @return Get campo ab21nome
	 */
	public String getAb21nome() {
		if (isLazy()) { loadLazy(); }
		return ab21nome;
	}

	/**
	 * @param ab21nome Set campo ab21nome
	 */
	public void setAb21nome(String ab21nome) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21nome, ab21nome)) {
			informeAlteracao(6);
		}
		this.ab21nome = ab21nome;
	}

	/**
	 * @return Get campo ab21ByAb21ctasup
	 */
	public Ab21 getAb21ByAb21ctasup() {
		if (isLazy()) { loadLazy(); }
		return ab21ByAb21ctasup;
	}

	/**
	 * @param ab21ByAb21ctasup Set campo ab21ByAb21ctasup
	 */
	public void setAb21ByAb21ctasup(Ab21Base ab21ByAb21ctasup) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21ByAb21ctasup, ab21ByAb21ctasup)) {
			informeAlteracao(7);
		}
		this.ab21ByAb21ctasup = (Ab21) ab21ByAb21ctasup;
	}

	/**
	 * @return Get campo ab21indnat
	 */
	public Integer getAb21indnat() {
		if (isLazy()) { loadLazy(); }
		return ab21indnat;
	}

	/**
	 * @param ab21indnat Set campo ab21indnat
	 */
	public void setAb21indnat(Integer ab21indnat) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21indnat, ab21indnat)) {
			informeAlteracao(8);
		}
		this.ab21indnat = ab21indnat;
	}

	/**
	 * @return Get campo ab21icc
	 */
	public Integer getAb21icc() {
		if (isLazy()) { loadLazy(); }
		return ab21icc;
	}

	/**
	 * @param ab21icc Set campo ab21icc
	 */
	public void setAb21icc(Integer ab21icc) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21icc, ab21icc)) {
			informeAlteracao(9);
		}
		this.ab21icc = ab21icc;
	}

	/**
	 * @return Get campo ab22
	 */
	public Ab22 getAb22() {
		if (isLazy()) { loadLazy(); }
		return ab22;
	}

	/**
	 * @param ab22 Set campo ab22
	 */
	public void setAb22(Ab22Base ab22) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab22, ab22)) {
			informeAlteracao(10);
		}
		this.ab22 = (Ab22) ab22;
	}

	/**
	 * @return Get campo ab21ilp
	 */
	public Integer getAb21ilp() {
		if (isLazy()) { loadLazy(); }
		return ab21ilp;
	}

	/**
	 * @param ab21ilp Set campo ab21ilp
	 */
	public void setAb21ilp(Integer ab21ilp) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21ilp, ab21ilp)) {
			informeAlteracao(11);
		}
		this.ab21ilp = ab21ilp;
	}

	/**
	 * @return Get campo ab21iap
	 */
	public Integer getAb21iap() {
		if (isLazy()) { loadLazy(); }
		return ab21iap;
	}

	/**
	 * @param ab21iap Set campo ab21iap
	 */
	public void setAb21iap(Integer ab21iap) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21iap, ab21iap)) {
			informeAlteracao(12);
		}
		this.ab21iap = ab21iap;
	}

	/**
	 * @return Get campo ab21iir
	 */
	public Integer getAb21iir() {
		if (isLazy()) { loadLazy(); }
		return ab21iir;
	}

	/**
	 * @param ab21iir Set campo ab21iir
	 */
	public void setAb21iir(Integer ab21iir) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21iir, ab21iir)) {
			informeAlteracao(13);
		}
		this.ab21iir = ab21iir;
	}

	/**
	 * @return Get campo ab21ient
	 */
	public Integer getAb21ient() {
		if (isLazy()) { loadLazy(); }
		return ab21ient;
	}

	/**
	 * @param ab21ient Set campo ab21ient
	 */
	public void setAb21ient(Integer ab21ient) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21ient, ab21ient)) {
			informeAlteracao(14);
		}
		this.ab21ient = ab21ient;
	}

	/**
	 * @return Get campo ab21bloq
	 */
	public Integer getAb21bloq() {
		if (isLazy()) { loadLazy(); }
		return ab21bloq;
	}

	/**
	 * @param ab21bloq Set campo ab21bloq
	 */
	public void setAb21bloq(Integer ab21bloq) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21bloq, ab21bloq)) {
			informeAlteracao(15);
		}
		this.ab21bloq = ab21bloq;
	}

	/**
	 * @return Get campo ab21caixa
	 */
	public Integer getAb21caixa() {
		if (isLazy()) { loadLazy(); }
		return ab21caixa;
	}

	/**
	 * @param ab21caixa Set campo ab21caixa
	 */
	public void setAb21caixa(Integer ab21caixa) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21caixa, ab21caixa)) {
			informeAlteracao(16);
		}
		this.ab21caixa = ab21caixa;
	}

	/**
	 * @return Get campo ab21codaux
	 */
	public String getAb21codaux() {
		if (isLazy()) { loadLazy(); }
		return ab21codaux;
	}

	/**
	 * @param ab21codaux Set campo ab21codaux
	 */
	public void setAb21codaux(String ab21codaux) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21codaux, ab21codaux)) {
			informeAlteracao(17);
		}
		this.ab21codaux = ab21codaux;
	}

	/**
	 * @return Get campo ab21codsam
	 */
	public String getAb21codsam() {
		if (isLazy()) { loadLazy(); }
		return ab21codsam;
	}

	/**
	 * @param ab21codsam Set campo ab21codsam
	 */
	public void setAb21codsam(String ab21codsam) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21codsam, ab21codsam)) {
			informeAlteracao(18);
		}
		this.ab21codsam = ab21codsam;
	}

	/**
	 * @return Get campo ab21codecf
	 */
	public String getAb21codecf() {
		if (isLazy()) { loadLazy(); }
		return ab21codecf;
	}

	/**
	 * @param ab21codecf Set campo ab21codecf
	 */
	public void setAb21codecf(String ab21codecf) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21codecf, ab21codecf)) {
			informeAlteracao(19);
		}
		this.ab21codecf = ab21codecf;
	}

	/**
	 * @return Get campo ab19ByAb21ctapadrao
	 */
	public Ab19 getAb19ByAb21ctapadrao() {
		if (isLazy()) { loadLazy(); }
		return ab19ByAb21ctapadrao;
	}

	/**
	 * @param ab19ByAb21ctapadrao Set campo ab19ByAb21ctapadrao
	 */
	public void setAb19ByAb21ctapadrao(Ab19Base ab19ByAb21ctapadrao) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab19ByAb21ctapadrao, ab19ByAb21ctapadrao)) {
			informeAlteracao(20);
		}
		this.ab19ByAb21ctapadrao = (Ab19) ab19ByAb21ctapadrao;
	}

	/**
	 * @return Get campo ab19ByAb21ctaref
	 */
	public Ab19 getAb19ByAb21ctaref() {
		if (isLazy()) { loadLazy(); }
		return ab19ByAb21ctaref;
	}

	/**
	 * @param ab19ByAb21ctaref Set campo ab19ByAb21ctaref
	 */
	public void setAb19ByAb21ctaref(Ab19Base ab19ByAb21ctaref) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab19ByAb21ctaref, ab19ByAb21ctaref)) {
			informeAlteracao(21);
		}
		this.ab19ByAb21ctaref = (Ab19) ab19ByAb21ctaref;
	}

	/**
	 * @return Get campo ab21troca5g
	 */
	public Integer getAb21troca5g() {
		if (isLazy()) { loadLazy(); }
		return ab21troca5g;
	}

	/**
	 * @param ab21troca5g Set campo ab21troca5g
	 */
	public void setAb21troca5g(Integer ab21troca5g) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21troca5g, ab21troca5g)) {
			informeAlteracao(22);
		}
		this.ab21troca5g = ab21troca5g;
	}

	/**
	 * @return Get campo ab21ByAb21ctapai
	 */
	public Ab21 getAb21ByAb21ctapai() {
		if (isLazy()) { loadLazy(); }
		return ab21ByAb21ctapai;
	}

	/**
	 * @param ab21ByAb21ctapai Set campo ab21ByAb21ctapai
	 */
	public void setAb21ByAb21ctapai(Ab21Base ab21ByAb21ctapai) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21ByAb21ctapai, ab21ByAb21ctapai)) {
			informeAlteracao(23);
		}
		this.ab21ByAb21ctapai = (Ab21) ab21ByAb21ctapai;
	}

	/**
	 * @return Get campo ab19ByAb21natsub
	 */
	public Ab19 getAb19ByAb21natsub() {
		if (isLazy()) { loadLazy(); }
		return ab19ByAb21natsub;
	}

	/**
	 * @param ab19ByAb21natsub Set campo ab19ByAb21natsub
	 */
	public void setAb19ByAb21natsub(Ab19Base ab19ByAb21natsub) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab19ByAb21natsub, ab19ByAb21natsub)) {
			informeAlteracao(24);
		}
		this.ab19ByAb21natsub = (Ab19) ab19ByAb21natsub;
	}

	/**
	 * @return Get campo ab21obs
	 */
	public String getAb21obs() {
		if (isLazy()) { loadLazy(); }
		return ab21obs;
	}

	/**
	 * @param ab21obs Set campo ab21obs
	 */
	public void setAb21obs(String ab21obs) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21obs, ab21obs)) {
			informeAlteracao(25);
		}
		this.ab21obs = ab21obs;
	}

	/**
	 * @return Get campo ab21di
	 */
	public java.util.Date getAb21di() {
		if (isLazy()) { loadLazy(); }
		return ab21di;
	}

	/**
	 * @param ab21di Set campo ab21di
	 */
	public void setAb21di(java.util.Date ab21di) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21di, ab21di)) {
			informeAlteracao(26);
		}
		this.ab21di = ab21di;
	}

	/**
	 * @return Get campo ab21du
	 */
	public String getAb21du() {
		if (isLazy()) { loadLazy(); }
		return ab21du;
	}

	/**
	 * @param ab21du Set campo ab21du
	 */
	public void setAb21du(String ab21du) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21du, ab21du)) {
			informeAlteracao(27);
		}
		this.ab21du = ab21du;
	}

	/**
	 * @return Get campo ab21nv
	 */
	public Integer getAb21nv() {
		if (isLazy()) { loadLazy(); }
		return ab21nv;
	}

	/**
	 * @param ab21nv Set campo ab21nv
	 */
	public void setAb21nv(Integer ab21nv) {
		if (isLazy()) { loadLazy(); } 
		if (getValorId() != null && !isEquals(this.ab21nv, ab21nv)) {
			informeAlteracao(28);
		}
		this.ab21nv = ab21nv;
	}

	/**
	 * @descricao Metodo que irá construir o objeto através do result set
	 * @param rs result set da consulta
	 * @param index indice inicial das colunas
	 * @exception Exception
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		// Reads the 28 standard columns in propriedades order, starting at index. For example,
		// with index 1 the id comes from column 1, ab21nv from column 28, and the first custom
		// field from column 29.
		ab21id = rs.getLong(index + 0);
		ab21versao = rs.getInteger(index + 1);
		// Unlike the other references, this one has no null check: a lazy Aa65 is always created
		// from whatever the ab21empresa column returns.
		aa65 = new Aa65(rs.getLong(index + 2), true);
		ab21codigo = rs.getString(index + 3);
		ab21reduzido = rs.getInteger(index + 4);
		ab21nome = rs.getString(index + 5);
		// Each nullable reference becomes null when its column is SQL NULL. Otherwise it becomes a
		// lazy placeholder that carries only the foreign id, so the related row is read only when
		// one of its accessors needs it.
		if(rs.getLong(index + 6) == null)ab21ByAb21ctasup = null;
		else ab21ByAb21ctasup = new Ab21(rs.getLong(index + 6), true);
		ab21indnat = rs.getInteger(index + 7);
		ab21icc = rs.getInteger(index + 8);
		if(rs.getLong(index + 9) == null)ab22 = null;
		else ab22 = new Ab22(rs.getLong(index + 9), true);
		ab21ilp = rs.getInteger(index + 10);
		ab21iap = rs.getInteger(index + 11);
		ab21iir = rs.getInteger(index + 12);
		ab21ient = rs.getInteger(index + 13);
		ab21bloq = rs.getInteger(index + 14);
		ab21caixa = rs.getInteger(index + 15);
		ab21codaux = rs.getString(index + 16);
		ab21codsam = rs.getString(index + 17);
		ab21codecf = rs.getString(index + 18);
		if(rs.getLong(index + 19) == null)ab19ByAb21ctapadrao = null;
		else ab19ByAb21ctapadrao = new Ab19(rs.getLong(index + 19), true);
		if(rs.getLong(index + 20) == null)ab19ByAb21ctaref = null;
		else ab19ByAb21ctaref = new Ab19(rs.getLong(index + 20), true);
		ab21troca5g = rs.getInteger(index + 21);
		if(rs.getLong(index + 22) == null)ab21ByAb21ctapai = null;
		else ab21ByAb21ctapai = new Ab21(rs.getLong(index + 22), true);
		if(rs.getLong(index + 23) == null)ab19ByAb21natsub = null;
		else ab19ByAb21natsub = new Ab19(rs.getLong(index + 23), true);
		ab21obs = rs.getString(index + 24);
		ab21di = rs.getDate(index + 25);
		ab21du = rs.getString(index + 26);
		ab21nv = rs.getInteger(index + 27);

		// Se possuir lista de personalizado
		PropriedadeCustom[] pcs = super.getCustomFields(getClass());
		if (pcs != null) {
			for (int i=0; i<pcs.length;i++) {
				// Custom fields come directly after the 28 standard columns, in the order
				// getCustomFields returns them, matching the slots 28+i that ormGetValores writes.
				setCustomFieldValue(pcs[i].getNome(), rs.getObject(index + 28 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * @descricao Recarrega o lazy se necessario
	 */
	private void loadLazy() {
		// Fetches a fresh copy of the same class and id, copies it into this object, then clears
		// the lazy flag. Any failure is rethrown as MultitecRuntimeException with the message
		// about loading the lazy record. A row that is not found is raised inside the try, so it
		// arrives wrapped as the cause of that outer exception.
		try {
			EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (entidade == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			// The copy runs before isLazy is cleared. Because ormDuplicarLazy writes fields
			// directly rather than through the setters, it neither re-enters loadLazy nor reports
			// any changes.
			this.ormDuplicarLazy(entidade);
			this.isLazy = false;
		} catch(Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * @descricao Duplica uma entidade completa
	 * @param entidade
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// The source must be an Ab21, or the cast throws. The fields are read directly on the
		// source, which avoids running its lazy checks. References are shared with the source, not
		// copied.
		Ab21 objLoad = (Ab21) entidade;
		this.ab21id = objLoad.ab21id;
		this.ab21versao = objLoad.ab21versao;
		this.aa65 = objLoad.aa65;
		this.ab21codigo = objLoad.ab21codigo;
		this.ab21reduzido = objLoad.ab21reduzido;
		this.ab21nome = objLoad.ab21nome;
		this.ab21ByAb21ctasup = objLoad.ab21ByAb21ctasup;
		this.ab21indnat = objLoad.ab21indnat;
		this.ab21icc = objLoad.ab21icc;
		this.ab22 = objLoad.ab22;
		this.ab21ilp = objLoad.ab21ilp;
		this.ab21iap = objLoad.ab21iap;
		this.ab21iir = objLoad.ab21iir;
		this.ab21ient = objLoad.ab21ient;
		this.ab21bloq = objLoad.ab21bloq;
		this.ab21caixa = objLoad.ab21caixa;
		this.ab21codaux = objLoad.ab21codaux;
		this.ab21codsam = objLoad.ab21codsam;
		this.ab21codecf = objLoad.ab21codecf;
		this.ab19ByAb21ctapadrao = objLoad.ab19ByAb21ctapadrao;
		this.ab19ByAb21ctaref = objLoad.ab19ByAb21ctaref;
		this.ab21troca5g = objLoad.ab21troca5g;
		this.ab21ByAb21ctapai = objLoad.ab21ByAb21ctapai;
		this.ab19ByAb21natsub = objLoad.ab19ByAb21natsub;
		this.ab21obs = objLoad.ab21obs;
		this.ab21di = objLoad.ab21di;
		this.ab21du = objLoad.ab21du;
		this.ab21nv = objLoad.ab21nv;

		// Se possuir lista de personalizado
		PropriedadeCustom[] pcs = super.getCustomFields(getClass());
		if (pcs != null) {
			for (int i=0; i<pcs.length;i++) {
				setCustomFieldValue(pcs[i].getNome(), objLoad.getCustomFieldValue(pcs[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades so that custom values fit after slot 27. Each
		// getter call can trigger this entity's lazy load, and each reference is stored only as
		// its id, or null.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb21id();
		valores[1] = getAb21versao();
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getAb21codigo();
		valores[4] = getAb21reduzido();
		valores[5] = getAb21nome();
		valores[6] = getAb21ByAb21ctasup() == null ? null : getAb21ByAb21ctasup().getValorId();
		valores[7] = getAb21indnat();
		valores[8] = getAb21icc();
		valores[9] = getAb22() == null ? null : getAb22().getValorId();
		valores[10] = getAb21ilp();
		valores[11] = getAb21iap();
		valores[12] = getAb21iir();
		valores[13] = getAb21ient();
		valores[14] = getAb21bloq();
		valores[15] = getAb21caixa();
		valores[16] = getAb21codaux();
		valores[17] = getAb21codsam();
		valores[18] = getAb21codecf();
		valores[19] = getAb19ByAb21ctapadrao() == null ? null : getAb19ByAb21ctapadrao().getValorId();
		valores[20] = getAb19ByAb21ctaref() == null ? null : getAb19ByAb21ctaref().getValorId();
		valores[21] = getAb21troca5g();
		valores[22] = getAb21ByAb21ctapai() == null ? null : getAb21ByAb21ctapai().getValorId();
		valores[23] = getAb19ByAb21natsub() == null ? null : getAb19ByAb21natsub().getValorId();
		valores[24] = getAb21obs();
		// Turns the java.util.Date into a java.sql.Date with the same millisecond value, because
		// the column is declared as Types.DATE.
		valores[25] = getAb21di() == null ? null : new java.sql.Date(getAb21di().getTime());
		valores[26] = getAb21du();
		valores[27] = getAb21nv();

		// Se possuir lista de personalizado
		PropriedadeCustom[] pcs = super.getCustomFields(getClass());
		if (pcs != null) {
			for (int i=0; i<pcs.length;i++) {
				valores[28 + i] = getCustomFieldValue(pcs[i].getNome());
			}
		}

		return valores;
	}

	private List<Relacionamento> criaRelacionamentos() {
		// Seven joins, one for each reference column: ab21empresa, ab21ctasup, ab21rateiocc,
		// ab21ctapadrao, ab21ctaref, ab21ctapai and ab21natsub.
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(7);
		Method method = null;
		Relacionamento join = null;
		try {
		join = new Relacionamento();
		// Each join records its name, a blank instance of the target type, this table's column,
		// the target's id column and the setter that receives the loaded object. The setter is
		// looked up on the runtime class with the base-type parameter, so renaming a setter or
		// changing its parameter type makes getMethod fail, and that failure is rethrown as
		// RuntimeException.
		join = new Relacionamento();join.setJoinName("aa65");join.setEntidadeDoParametro(new Aa65());join.setColunaObjeto("ab21empresa");join.setColunaParametro("aa65id");method = getClass().getMethod("setAa65", Aa65Base.class);join.setMetodo(method);
		relacionamentos.add(join);join = new Relacionamento();join.setJoinName("ab21ByAb21ctasup");join.setEntidadeDoParametro(new Ab21());join.setColunaObjeto("ab21ctasup");join.setColunaParametro("ab21id");method = getClass().getMethod("setAb21ByAb21ctasup", Ab21Base.class);join.setMetodo(method);
		relacionamentos.add(join);join = new Relacionamento();join.setJoinName("ab22");join.setEntidadeDoParametro(new Ab22());join.setColunaObjeto("ab21rateiocc");join.setColunaParametro("ab22id");method = getClass().getMethod("setAb22", Ab22Base.class);join.setMetodo(method);
		relacionamentos.add(join);join = new Relacionamento();join.setJoinName("ab19ByAb21ctapadrao");join.setEntidadeDoParametro(new Ab19());join.setColunaObjeto("ab21ctapadrao");join.setColunaParametro("ab19id");method = getClass().getMethod("setAb19ByAb21ctapadrao", Ab19Base.class);join.setMetodo(method);
		relacionamentos.add(join);join = new Relacionamento();join.setJoinName("ab19ByAb21ctaref");join.setEntidadeDoParametro(new Ab19());join.setColunaObjeto("ab21ctaref");join.setColunaParametro("ab19id");method = getClass().getMethod("setAb19ByAb21ctaref", Ab19Base.class);join.setMetodo(method);
		relacionamentos.add(join);join = new Relacionamento();join.setJoinName("ab21ByAb21ctapai");join.setEntidadeDoParametro(new Ab21());join.setColunaObjeto("ab21ctapai");join.setColunaParametro("ab21id");method = getClass().getMethod("setAb21ByAb21ctapai", Ab21Base.class);join.setMetodo(method);
		relacionamentos.add(join);join = new Relacionamento();join.setJoinName("ab19ByAb21natsub");join.setEntidadeDoParametro(new Ab19());join.setColunaObjeto("ab21natsub");join.setColunaParametro("ab19id");method = getClass().getMethod("setAb19ByAb21natsub", Ab19Base.class);join.setMetodo(method);
		relacionamentos.add(join);
		// Returned unmodifiable because the same list is cached in joins and shared with every
		// caller.
		return Collections.unmodifiableList(relacionamentos);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	/**
	 * @descricao Recupera os joins da entidade
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Builds the list only on first use. Later calls return the cached instance.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * @descricao Informa os oposto para criar cascades e remover do cache
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null rather than an empty list, so callers must check for null.
		return null;
	}
	
	/**
	 * @descricao Recupera o join da entidade pelo nome
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento join : joins) {
			// Matching ignores case, so "AB22" finds the ab22 join. An unknown or null name falls
			// through and returns null.
			if (join.getJoinName().equalsIgnoreCase(name)) {
				return join;
			}
		}
		return null;
	}
	
	/**
	 * @descricao Recupera os joins da entidade que possuir salvar cascade
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// Builds a new list on every call, holding only the joins whose isCascadeJoin is true.
		// Changes to this list do not affect the cached joins.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			if (join.isCascadeJoin()) {
				lista.add(join);
			}
		}
		return lista;
	}
	
	/**
	 * Performs no checks, so validation never rejects an instance of this class.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	
	/**
	 * Equality is decided by the company id and ab21codigo, not by ab21id. Two rows with different
	 * ids but company id 5 and codigo "1.01" are equal. Both objects must be of exactly the same
	 * runtime class. This object is loaded first, and the other is read through getters, so it is
	 * loaded too.
	 */
	@Override
	public boolean equals(Object objeto) {
		if (isLazy()) { loadLazy(); }
		if (this == objeto) return true;
		if (null == objeto) return false;  
		if (getClass() != objeto.getClass())  return false;

		Ab21 obj = (Ab21) objeto;
		// Compares the companies only by their ids. Two null companies match, and two companies
		// whose ids are both null also match.
		if (aa65 == null) {
			if (obj.getAa65() != null) return false;
		} else if (obj.getAa65() == null) {
			return false;
		} else if (aa65.getValorId() == null) {
			if (obj.getAa65().getValorId() != null) return false;
		} else if (!aa65.getValorId().equals(obj.getAa65().getValorId())) return false;
		if (ab21codigo == null) {
			if (obj.getAb21codigo() != null) return false;
		} else if (!ab21codigo.equals(obj.getAb21codigo())) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the same two values that equals compares, joined as text. Company id 5 with
		// codigo "1.01" hashes the string "51.01". Id 5 with codigo "11" and id 51 with codigo "1"
		// give the same string "511" and the same hash, but equals still tells them apart.
		if (isLazy()) { loadLazy(); }
		StringBuffer hash = new StringBuffer("");
		hash.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
		hash.append(ab21codigo == null ? "" : ab21codigo);
		return hash.toString().hashCode();
	}
	
	@Override
	public String toString() {
		// Walks the 28 base properties only, so custom field values are left out. Each value comes
		// from ormGetValores, so references appear as ids, joined as name=value pairs separated by
		// ";".
		if (isLazy()) { loadLazy(); }
		int idx = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for (PropriedadeVO prop : propriedades) {
			if (idx != 0) {
				sb.append(";");
			}
			sb.append(prop.getNome()).append("=").append(valores[idx]);
			idx++;
		}
		return sb.toString();
	}
}
